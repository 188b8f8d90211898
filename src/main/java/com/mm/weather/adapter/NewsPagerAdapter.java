/*
 * Gives a ViewPager a fixed list of fragments and a parallel list of titles, looked up by the same
 * index. The titles list must be at least as long as the fragments list, because getPageTitle
 * reads it at each page index.
 */
package com.mm.weather.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class NewsPagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public NewsPagerAdapter(List<Fragment> fragments, List<String> titles, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getItemPosition(Object object) {
        // Always recreate pages on notifyDataSetChanged
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance, so the same fragment objects come back when pages are
        // recreated.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
