/*
 * Shows a date-picking menu as an expandable list: groups come from the presenter through
 * showTeams, and each child row can open ZeJiNew2Activity for one item. The year, month and day
 * from the launch intent are passed to every child row and on to that screen. Each group holder
 * created is recorded so finish can release them. A child tap also updates a per-day counter kept
 * in PreferenceHelper.
 */
package com.mm.weather.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.DateUtil;
import app.ads.PreferenceHelper;
import app.util.ToastUtil;
import app.view.ZeJiNewView;
import app.weather.ZeJiNewPresenter;

import com.mm.aweather.R;
import com.mm.weather.bean.ZeJiListBean;
import com.mm.weather.model.ZeJiModel;
import com.mm.weather.views.BaseActivity;
import com.mm.weather.views.MemberViewHolder;
import com.mm.weather.views.TeamViewHolder;

import adapter.ExpandableAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZeJiNewActivity  extends BaseActivity<ZeJiNewPresenter, ZeJiModel> implements ZeJiNewView, View.OnClickListener {
    /**
     * Filled as group holders are created and emptied in finish after each holder's onDestroy has
     * run.
     */
    private final List<TeamViewHolder> teamHolders = new ArrayList<>();

    public static void startWithDate(Context context, int targetYear, int targetMonth, int targetDay) {
        Intent shareIntent = new Intent(context, ZeJiNewActivity.class);
        shareIntent.putExtra("year",targetYear);
        shareIntent.putExtra("month",targetMonth);
        shareIntent.putExtra("day",targetDay);
        context.startActivity(shareIntent);
    }

    @Override
    public void finish() {
        super.finish();
        for (TeamViewHolder holder : teamHolders) {
            holder.onDestroy();
        }
        teamHolders.clear();
    }

    @Override
    public View getLayoutId() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_zeji_new, null);
        return view;
    }

    @Override
    public void initPresenter() {
        mPresenter.attach(this, mModel);
    }

    @Override
    public void initView() {
        // Missing extras default to 0; the values are only passed on to child rows and the next
        // screen.
        year = getIntent().getIntExtra("year",0);
        month = getIntent().getIntExtra("month",0);
        day = getIntent().getIntExtra("day",0);
        View backView = findViewById(R.id.back);
        backView.setOnClickListener(this);
        TextView rightBt = findViewById(R.id.right_bt);
        rightBt.setText("");
        TextView titleTv = findViewById(R.id.title);
        titleTv.setCompoundDrawables(null,null,null,null);
        titleTv.setText("择吉日");

        // The list is not built here; it is built when the presenter returns data through
        // showTeams.
        mPresenter.loadTeams();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showWithDuration(msg,Toast.LENGTH_SHORT);
    }

    @Override
    public void stopLoading() {

    }



    @Override
    public void showTeams(List<ZeJiListBean.DataBean> team) {
        Context ctx = this;
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // The layout manager and a new adapter are set on each call; holders from earlier adapters
        // stay in teamHolders until finish.
        RecyclerView rv = (RecyclerView) findViewById(R.id.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new ExpandableAdapter<ZeJiListBean.DataBean,TeamViewHolder,MemberViewHolder>(team) {

            @Override
            public TeamViewHolder createGroupViewHolder(ViewGroup parent) {
                View view = inflater.inflate(R.layout.item_team_title, parent, false);
                TeamViewHolder teamHolder = new TeamViewHolder(ZeJiNewActivity.this,view, null);
                teamHolders.add(teamHolder);
                return teamHolder;
            }

            @Override
            public int getItemType(ZeJiListBean.DataBean item) {
                // Every group reports the same type, 1.
                return 1;
            }

            @Override
            public MemberViewHolder createChildViewHolder(ViewGroup parent) {
                View view = inflater.inflate(R.layout.item_team_member, parent, false);

                return new MemberViewHolder(ZeJiNewActivity.this,view,year,month,day);
            }

            @Override
            public void bindGroup(TeamViewHolder holder, int position) {
                ZeJiListBean.DataBean item = getItem(position);
                holder.update(item,position);
            }

            @Override
            public void bindChild(MemberViewHolder holder, int groupPosition, int childPosition) {
                // The click stores today's date and resets the count to 0 the first time on a new
                // day, raises it to 1 on the next click, and keeps it at 1 after that; the next
                // screen opens on every click.
                holder.update(getItem(groupPosition).getSub(), v -> {

                    String formatNow = DateUtil.formatNow("yyyy-MM-dd");
                    if(formatNow.equals(PreferenceHelper.getStringValue(timeKey))){
                        int intValue = PreferenceHelper.getIntValue(countKey, 0);
                        if(intValue<=0){
                            PreferenceHelper.putIntValue(countKey,intValue+1);
                        }

                    }else {
                        PreferenceHelper.putStringValue(timeKey,formatNow);
                        PreferenceHelper.putIntValue(countKey,0);
                    }
                    // The chosen item's id, word and info go to the next screen with this screen's
                    // start date.
                    ZeJiNew2Activity.startWithDates(ZeJiNewActivity.this,year,month,day,v.getId(),v.getWord(),v.getInfo());
                });
            }
        });
    }
    /**
     * Preference keys for the last click date and the click count of that day.
     */
    private final String timeKey="zeji_more_time";
    private final String countKey="zeji_more_count";
    private int year;
    private int month;
    private int day;
}
