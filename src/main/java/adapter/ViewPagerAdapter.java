/*
 * Pages a caller-supplied list of views, with an optional parallel list of indicator titles. Views
 * are added to and removed from the container directly, and each view object serves as its own
 * page key.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    /**
     * Titles, when present, must line up index by index with views, since removePage and
     * getPageTitle use the same index for both.
     */
    public List<View> views;
    // 页卡指示条标题
    public List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    public ViewPagerAdapter(List<View> views, List<String> titles) {
        this.views = views;
        this.titles.addAll(titles);
    }

    public void addTitle(String title, int position) {
        titles.add(position, title);
    }

    public List<String> getTitles() {
        return titles;
    }

    public View getView(int position) {
        return views.get(position);
    }

    /**
     * Callers refresh afterwards. Because getItemPosition returns POSITION_NONE, every page is
     * rebuilt and the removed view drops out.
     */
    public void removePage(int index) {
        views.remove(index);
        // 页卡指示条标题
        if (titles.size() > 0) {
            titles.remove(index);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // 使notifyDataSetChanged能刷新页面
        return POSITION_NONE;
    }

    /**
     * Without titles the superclass default is used; a null entry shows the page index, e.g. "2"
     * for position 2.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // 页卡指示条
        if (titles.size() == 0)
            return super.getPageTitle(position);
        else
            return titles.get(position) == null ? ""+position : titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    /**
     * Identity comparison works because instantiateItem returns the view itself.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
