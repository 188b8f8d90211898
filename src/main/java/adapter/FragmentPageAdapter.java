/*
 * Serves a list of FifteenWeatherFragment pages to a ViewPager, one page per list entry.
 */
package adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import app.health.FifteenWeatherFragment;

public class FragmentPageAdapter extends FragmentPagerAdapter {
    public FragmentManager fragmentManager;
    public List<FifteenWeatherFragment> fragments;

    public FragmentPageAdapter(FragmentManager fm, List<FifteenWeatherFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Left empty, so the superclass never detaches a fragment scrolled out of range, and every
     * page stays attached once created.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
