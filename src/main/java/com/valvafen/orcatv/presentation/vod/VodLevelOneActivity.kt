/*
 * Shows the VOD sections as an endless carousel that the remote's left and right keys rotate, and
 * opens TabActivity for the selected section on click. The selection listener keeps selectedIndex
 * in step with the carousel, and the click listener sends it on. Bus subscribers close the
 * activity, run click handlers on the UI thread, and shut the app down after a countdown when a
 * notification asks for exit. sections is read once, when the instance is created.
 */
package com.valvafen.orcatv.presentation.vod

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.esp.technology.orca.zuma.R
import com.gtomato.android.ui.transformer.FlatMerryGoRoundTransformer
import com.gtomato.android.ui.widget.CarouselView
import com.valvafen.orcatv.presentation.base.BaseActivity
import com.valvafen.orcatv.presentation.videos.activity.TabActivity
import app.bus.api.Subscriber
import app.client.tv.data.AppState
import app.client.tv.messaging.events.BackEvent
import app.client.tv.messaging.events.ClickEvent
import app.client.tv.messaging.events.NotificationEvent
import app.client.tv.ui.carousel.adapter.CarouselAdapter
import app.client.tv.util.display.DisplayUtils

class VodLevelOneActivity : BaseActivity() {

    private val sectionIndexKey = "Key_SECTION_INDEX"

    init {
        DisplayUtils.scale(40)
    }

    private var selectedIndex: Int = 0

    private lateinit var carouselAdapter: CarouselAdapter

    private lateinit var carouselView: CarouselView
    private val sections = AppState.getSections()

    private val nextKeyCode = KeyEvent.KEYCODE_DPAD_RIGHT

    private val previousKeyCode = KeyEvent.KEYCODE_DPAD_LEFT

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_vod_level_one)

        carouselView = findViewById<CarouselView>(R.id.vod_carousel_view)

        val rootTransformer = FlatMerryGoRoundTransformer()
        carouselView.setTransformer(rootTransformer)

        carouselView.setInfinite(true)

        carouselView.setClickToScroll(false)

        rootTransformer.viewPerspective = 0.01

        rootTransformer.numPies = 8

        // Stopping here leaves carouselAdapter uninitialized. onKeyDown checks the same null, so
        // the scroll helpers that use the adapter are never reached.
        if (sections == null) return

        carouselAdapter = CarouselAdapter(this, sections,
                R.layout.layout_main_menu_item)

        carouselView.setAdapter(carouselAdapter)

        carouselView.setOnItemClickListener(object : CarouselView.OnItemClickListener {

            override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int, index: Int) {
                val intent = Intent(this@VodLevelOneActivity, TabActivity::class.java)
                // The extra is selectedIndex, the adapter position last reported by the selection
                // listener, not the position arguments of this callback. Its key is the same
                // string that VodActivity reads.
                intent.putExtra(getSectionIndexKey(), selectedIndex)
                startActivity(intent)
            }
        })

        carouselView.setOnItemSelectedListener(object : CarouselView.OnItemSelectedListener {
            override fun onItemSelected(carouselView: CarouselView, position: Int, adapterPosition: Int, adapter: RecyclerView.Adapter<*>) {
                // This is the adapter position, not the carousel position, so it indexes sections
                // directly.
                selectedIndex = adapterPosition
            }

            override fun onItemDeselected(carouselView: CarouselView, position: Int, adapterPosition: Int, adapter: RecyclerView.Adapter<*>) {

            }
        })

    }

    /**
     * Left and right are consumed here, so default focus movement never sees them; other keys fall
     * through to super, as all keys do when there are no sections to scroll.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (sections == null) return super.onKeyDown(keyCode, event)
        when {
            event.keyCode == nextKeyCode -> {
                scrollToNext()
                return true
            }
            event.keyCode == previousKeyCode -> {
                scrollToPrevious()
                return true
            }
            else -> return super.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreen("sc_vod_1")
    }

    @Subscriber
    fun onBack(event: BackEvent) {
        // Bus events may arrive off the main thread; runOnUiThread runs the block at once when
        // already on it and posts it otherwise.
        runOnUiThread {
            finish()
        }
    }

    @Subscriber
    fun onClick(click: ClickEvent) {
        runOnUiThread {
            click.handle()
        }
    }

    // Shuts the app down after a countdown when a notification carries an "exit" flag set to "true".
    @Subscriber
    fun getNotificationData(onFireBaseNotification: NotificationEvent) {
        val data = onFireBaseNotification.data
        val keys = ArrayList<String>()

        // Any key containing "exit" counts, for example "app_exit" mapped to "true". Each matching
        // key starts its own countdown below.
        for (key in data.keys) {
            if (key.contains("exit"))
                if (data[key] == "true")
                    keys.add(key)
        }

        for (key in keys) {
            runOnUiThread {
                val container = findViewById<RelativeLayout>(R.id.vod_level_one_shutdown_message_container)
                container.visibility = View.VISIBLE
                // Counts down 5000 ms in 1000 ms ticks and shows the whole seconds left; for
                // example, 3999 ms remaining shows 3 because of integer division.
                object : CountDownTimer(5000, 1000) {
                    override fun onTick(l: Long) {
                        val vodMessage = findViewById<TextView>(R.id.vod_level_one_shutdown_message)
                        vodMessage.text = getString(R.string.close) + l / 1000 + getString(R.string.sec)
                    }

                    override fun onFinish() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            // finishAffinity closes this activity and the ones below it in the
                            // same task; System.exit then ends the process with status 1.
                            finishAffinity()
                        else
                            ActivityCompat.finishAffinity(this@VodLevelOneActivity)

                        System.exit(1)
                    }
                }.start()
            }
        }
    }

    fun getSectionIndexKey(): String{
        return sectionIndexKey
    }

    fun scrollToPrevious() {
        // Requests the scroll, then moves the highlight one step back from the adapter position
        // read afterwards, wrapping to the last section. With five sections, position 0 highlights
        // index 4.
        carouselView.smoothScrollToPosition(carouselView.getCurrentPosition() - 1)
        if (carouselView.getCurrentAdapterPosition() > 0) {
            carouselAdapter.selectItem(carouselView.getCurrentAdapterPosition() - 1)
        } else {
            carouselAdapter.selectItem(sections.size - 1)
        }
        // A full refresh, so every bound item is rebound with the new highlight.
        carouselAdapter.notifyDataSetChanged()
    }

    fun scrollToNext() {
        carouselView.smoothScrollToPosition(carouselView.getCurrentPosition() + 1)
        // Works like scrollToPrevious in the other direction: with five sections, adapter position
        // 4 wraps the highlight to index 0, and any lower position highlights the next index.
        if (carouselView.getCurrentAdapterPosition() < sections.size - 1) {
            carouselAdapter.selectItem(carouselView.getCurrentAdapterPosition() + 1)
        } else {
            carouselAdapter.selectItem(0)
        }
        carouselAdapter.notifyDataSetChanged()
    }
}
