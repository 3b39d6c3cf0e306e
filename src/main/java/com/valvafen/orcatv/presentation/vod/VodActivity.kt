/*
 * Shows one VOD section as tabs, with one page per category and a filter bar above them. onCreate
 * first checks that VOD is available in AppState. It then reads the section index from the
 * launching intent and copies that section's categories into items. Finally it wires up the pager,
 * the tab strip and the filter view. The inner adapter reads items to count, title and create its
 * pages.
 */
package com.valvafen.orcatv.presentation.vod

import android.app.Fragment
import android.app.FragmentManager
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.Toast
import androidx.legacy.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.esp.technology.orca.zuma.R
import com.google.android.material.tabs.TabLayout
import com.valvafen.orcatv.presentation.base.BaseActivity
import com.valvafen.orcatv.presentation.videos.views.FilterView
import app.client.tv.data.AppState
import app.client.tv.data.model.Category
import app.client.tv.data.model.Section

class VodActivity : BaseActivity() {
    /**
     * Starts empty, so the adapter reports zero pages until onCreate fills it from the chosen
     * section.
     */
    var items: List<Category> = ArrayList()
    var section: Section? = null
    var adapter: SectionPagerAdapter? = null
    var viewPager: ViewPager? = null
    var tabLayout: TabLayout? = null
    private val sectionIndexKey = "Key_SECTION_INDEX"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppState.isVodUnavailable()) {
            Toast.makeText(applicationContext,
                "Vod is not available, You should restart the application",
                Toast.LENGTH_LONG).show()
            // finish does not stop onCreate, so the return is what keeps the layout and the
            // lookups below from running.
            finish()
            return
        }
        setContentView(R.layout.activity_vod)
        // -1 is the default when the extra is absent; in that case the activity stays open with
        // its layout but no pager adapter.
        var sectionIndex = intent.getIntExtra(sectionIndexKey, -1)
        if (sectionIndex == -1) {
            Log.e("INTENT", "WRONG PARAM IN INTENT")
            return
        }
        section = AppState.getSections()?.get(sectionIndex)
        items = section!!.getCategories()

        adapter = SectionPagerAdapter(fragmentManager)
        // Set up the ViewPager with the sections adapter.
        viewPager = findViewById<ViewPager>(R.id.container)
        viewPager ?.adapter = adapter
        tabLayout = findViewById<TabLayout>(R.id.tabs)
        tabLayout ?.setupWithViewPager(viewPager)
        val filterContainer = findViewById<LinearLayout>(R.id.filter_container)
        // The filter bar is built only from the first category's filters, and it replaces whatever
        // the container held.
        filterContainer.removeAllViews()
        val filters = section?.getCategories()?.get(0)?.getFilters()
        val filterView = FilterView(this, filters)
        filterContainer.addView(filterView)
    }

    inner class SectionPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Section numbers given to fragments are one-based: position 0 creates a fragment for
         * section 1.
         */
        override fun getItem(position: Int): Fragment {
            return VodFragment.Factory.newInstance(position + 1)
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return items[position].getTitle()
        }
    }
}
