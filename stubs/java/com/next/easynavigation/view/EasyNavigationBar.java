// Stand-in for EasyNavigationBar (com.next.easynavigation, a JitPack library not on Maven Central):
// a full-size layout with a fragment container above a bottom row of text tabs. build() makes the
// tabs and selects the first; tapping a tab or selectTab adds that tab's fragment to the given
// FragmentManager the first time, shows it and hides the others.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private static final int SELECT_COLOR = Color.parseColor("#333333");

    private final FrameLayout contentView;
    private final LinearLayout tabBar;
    private String[] titleItems = new String[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private final List<TextView> tabViews = new ArrayList<>();

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new FrameLayout(context);
        contentView.setId(View.generateViewId());
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(Color.WHITE);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                getResources().getDisplayMetrics());
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems == null ? new String[0] : titleItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList == null ? new ArrayList<Fragment>() : fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** Builds the tab row; the first tab is shown (each tab's fragment is added when first selected). */
    public void build() {
        tabBar.removeAllViews();
        tabViews.clear();
        int count = Math.max(titleItems.length, fragmentList.size());
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.setText(i < titleItems.length ? titleItems[i] : "");
            final int position = i;
            tab.setOnClickListener(v -> selectTab(position));
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabViews.add(tab);
        }
        if (count > 0) {
            selectTab(0);
        }
    }

    /** Shows the fragment of the tab at position and marks that tab as selected. */
    public void selectTab(int position) {
        if (position < 0 || position >= tabViews.size()) {
            return;
        }
        if (fragmentManager != null && position < fragmentList.size()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                if (i == position) {
                    // A tab's fragment is added the first time its tab is selected.
                    if (!fragment.isAdded()) {
                        transaction.add(contentView.getId(), fragment);
                    }
                    transaction.show(fragment);
                } else if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
        }
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setTextColor(i == position ? SELECT_COLOR : NORMAL_COLOR);
            tabViews.get(i).setSelected(i == position);
        }
    }
}
