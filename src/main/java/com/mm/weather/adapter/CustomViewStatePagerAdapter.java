/*
 * Pages through a caller-supplied list of ready-made views, with optional tab titles kept in a
 * separate list. Because getItemPosition always returns POSITION_NONE, every notifyDataSetChanged
 * makes the ViewPager tear down and rebuild all pages. removeView2 and addTitle change only the
 * lists, so callers notify afterwards.
 */
package com.mm.weather.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class CustomViewStatePagerAdapter extends PagerAdapter {
    /**
     * The list is held by reference and is not copied, so the caller and the adapter share it.
     */
    public List<View> views;
    public List<String> titles = new ArrayList<>();

    public CustomViewStatePagerAdapter(List<View> views) {
        this.views = views;
    }

    public CustomViewStatePagerAdapter(List<View> views, List<String> titles) {
        this.views = views;
        // Titles are copied into the adapter's own list, so later changes to the caller's list do
        // not reach the pager.
        this.titles.addAll(titles);
    }

    public void addTitle(String title, int pos) {
        // Inserting at pos shifts later titles up by one, so they stay aligned with the views only
        // if a view is inserted at the same index.
        titles.add(pos, title);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles the default PagerAdapter title is used, while a null entry shows its
        // index, so entry 2 reads "2".
        if(titles.size() == 0){
            return super.getPageTitle(position);
        }
        return titles.get(position) == null ? "" + position : titles.get(position);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each view is added to the container and returned as the page key, which is why
        // isViewFromObject can compare by identity.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    public View getView(int position) {
        return views.get(position);
    }

    /**
     * Titles are removed only if any exist, so a pager without titles can still drop views.
     */
    public void removeView2(int position) {
        views.remove(position);
        if (titles.size() > 0) {
            titles.remove(position);
        }
    }

    public List<String> getTitles() {
        return titles;
    }
}
