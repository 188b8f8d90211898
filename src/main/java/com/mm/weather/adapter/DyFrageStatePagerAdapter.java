/*
 * Serves fragments from a caller-owned list to a ViewPager, saving and restoring fragment state as
 * pages leave and return. Since getItemPosition always returns POSITION_NONE, notifying after the
 * list changes rebuilds all pages.
 */
package com.mm.weather.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class DyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    public FragmentManager fragmentManager;
    /**
     * The raw List is stored unchecked as List<Fragment>, so any element that is not a Fragment
     * fails only when getItem returns it.
     */
    public DyFrageStatePagerAdapter(FragmentManager fm, List fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
