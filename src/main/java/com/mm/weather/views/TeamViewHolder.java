/*
 * Binds one RecyclerView row. The constructor looks up the title text, an image view and the top
 * background group from the inflated row view, and keeps the activity. update then writes the
 * item's name into the title and hides the top background.
 */
package com.mm.weather.views;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;
import com.mm.weather.bean.NativeNewsTreeBean;
import com.mm.weather.bean.ZeJiListBean;

public class TeamViewHolder extends RecyclerView.ViewHolder {
    private ImageView iv;
    private TextView mTitleView;
    private ViewGroup ad_banner_lay;
    private ViewGroup top_bg;
    private Activity mActivity;
    private View banner_line;
    public TeamViewHolder(Activity activity, View itemView, NativeNewsTreeBean.DataDTO.SubTypesDTO mItem) {
        super(itemView);

        mTitleView = itemView.findViewById(R.id.title);
        iv = itemView.findViewById(R.id.iv);

        top_bg = (ViewGroup) itemView.findViewById(R.id.top_bg);

        mActivity = activity;
    }

    public void onDestroy() {

    }

    public void update(ZeJiListBean.DataBean item, int index) {
        mTitleView.setText(item.getName());

        try {
            // If the row layout has no top_bg view, the lookup left it null, and the catch turns
            // the resulting exception into a printed stack trace instead of a crash.
            top_bg.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
