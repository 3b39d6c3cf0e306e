/*
 * Supplies a view pager with prepared VodFragment pages, one per position, and takes each tab
 * title from the Category at the same index. The two lists are parallel: titles must hold at least
 * as many entries as fragments, or getPageTitle throws for the later positions.
 */
package app.vod.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.vod.fragment.VodFragment;
import app.model.Category;

import java.util.List;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private List<VodFragment> fragments;
    private List<Category> titles;

    public SectionsPagerAdapter(FragmentManager fm, List<VodFragment> fragments, List<Category> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }


    @Override
    public VodFragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position).getTitle();
    }
}
