/*
 * Lists the days suited to one kind of activity between a start date and an end date, with an
 * option to show only weekend days. initView reads the type and start date from the intent, sets
 * the end date 30 days on through CalendarUtil, and refreshEndDateText both shows that date and
 * asks the presenter for the list. The presenter's answer arrives in showItems, which splits off
 * weekend days, and refreshSummary then fills the adapter and the day count from whichever list
 * the checkbox selects. Picking either date through the PickViewDialog updates the shared year,
 * month and day fields and reloads the list only when the end date is still after the start date.
 */
package com.mm.weather.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.ads.ChineseCalendarUtils;
import app.ads.DateUtil;
import app.binding.ZejiNewBinding;
import app.util.ToastUtil;
import contract.ZeJiNew2View;
import app.weather.ZeJiPresenter;

import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.LunarUtil;
import com.mm.aweather.R;
import com.mm.weather.bean.ZeJiFragmentBean;
import com.mm.weather.model.ZeJiFragmentModel;
import com.mm.weather.views.BaseActivity;
import com.mm.weather.views.ChineseCalendar;
import com.mm.weather.views.PickViewDialog;

import adapter.CalendarDayAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ZeJiNew2Activity extends BaseActivity<ZeJiPresenter, ZeJiFragmentModel> implements ZeJiNew2View, View.OnClickListener {

    private CalendarDayAdapter adapter;
    /**
     * Holds the list last passed to showItems; weekendItems is rebuilt from it on each call.
     */
    private List<ZeJiFragmentBean.DataBean> allItems = new ArrayList<>();
    private List<ZeJiFragmentBean.DataBean> weekendItems = new ArrayList<>();
    private ZejiNewBinding binding;
    private int itemId;
    private String typeName;
    /**
     * Dates are stored as separate year, month and day fields, with a month range of 1 to 12.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;
    private PickViewDialog pickerDialog;
    private String info;


    /**
     * 显示时间选择对话框
     */
    public void showDatePicker(Calendar selectedDate, int maxYear, int minYear,
                                  PickViewDialog.OnTimeSelectListener listener) {

        // A dialog is built only when none exists, so it keeps its first listener; onClick clears
        // pickerDialog first so each picker gets a fresh dialog with the right callback.
        if (pickerDialog == null) {
            pickerDialog = new PickViewDialog(this, listener);
        }
        // Calling again while the dialog is open closes it instead of reopening it.
        if (pickerDialog.isShowing()) {
            pickerDialog.dismiss();
        } else {
            pickerDialog.setCancelable(true);
            pickerDialog.setCanceledOnTouchOutside(true);
            pickerDialog.show();
            // The calendar is set up after show(), with the selected date and the year limits
            // passed in.
            pickerDialog.initCalendar(selectedDate, maxYear, minYear);

        }
    }


    public static void startWithDates(Context context, int targetYear, int targetMonth, int targetDay, int id, String name, String info) {
        Intent intent = new Intent(context, ZeJiNew2Activity.class);
        intent.putExtra("year",targetYear);
        intent.putExtra("month",targetMonth);
        intent.putExtra("day",targetDay);
        intent.putExtra("id",id);
        intent.putExtra("type",name);
        intent.putExtra("info",info);
        context.startActivity(intent);

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showItems(List<ZeJiFragmentBean.DataBean> items) {
        // Keeps the presenter's list itself rather than a copy; the weekend list is refilled from
        // it, and the view is redrawn with the checkbox's current state.
        allItems = items;
        weekendItems.clear();
        for (int i = 0; i < items.size(); i++) {
            ZeJiFragmentBean.DataBean dataBean = items.get(i);
            if (CalendarUtil.isWeekend(dataBean.getGregorian_year(), dataBean.getGregorian_month(), dataBean.getGregorian_day())) {
                weekendItems.add(dataBean);
            }
        }
        refreshSummary(binding.checkbox.isChecked());
    }

    @Override
    public View getLayoutId() {
        binding = ZejiNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        mPresenter.attach(this, mModel);
    }

    @Override
    public void initView() {

        // Missing extras default to 0 for the id and the date parts.
        itemId = getIntent().getIntExtra("id",0);
        startYear = getIntent().getIntExtra("year",0);
        startMonth = getIntent().getIntExtra("month",0);
        startDay = getIntent().getIntExtra("day",0);
        typeName = getIntent().getStringExtra("type");
        info = getIntent().getStringExtra("info");

        TextView title = findViewById(R.id.title);
        title.setCompoundDrawables(null,null,null,null);
        title.setText("宜"+typeName);
        binding.infoTv.setText(info);
        try {
            // The start text is drawn first; the end fields are set only after it, because
            // refreshEndDateText reads them and also starts the first load.
            refreshStartDateText();

            // The end date is derived by CalendarUtil.getNextCountDay with a count of 30; any
            // exception here is only printed, and the end fields stay 0.
            com.haibin.calendarview.Calendar endDate = CalendarUtil.getNextCountDay(startYear, startMonth, startDay, 30);
            endYear = endDate.getYear();
            endMonth = endDate.getMonth();
            endDay = endDate.getDay();

            refreshEndDateText();

        }catch (Exception e){
            e.printStackTrace();
        }

        adapter = new CalendarDayAdapter(this);
        binding.lvHome.setAdapter(adapter);
        binding.checkbox.setOnCheckedChangeListener(this::onWeekendToggled);

        binding.back.setOnClickListener(this);
        binding.startTimeLayout.setOnClickListener(this);
        binding.endTimeLayout.setOnClickListener(this);
    }

    private void onWeekendToggled(CompoundButton buttonView, boolean enable) {
        refreshSummary(enable);
    }

    /**
     * Switches the adapter between the weekend subset and the full list; for example, with 12 days
     * of which 4 fall on a weekend, a checked box shows 4 in the red count.
     */
    public final void refreshSummary(boolean checked) {
        int validDays=0;
        if(checked){
            adapter.setDays(weekendItems);
            validDays=weekendItems.size();
        }else {
            adapter.setDays(allItems);
            validDays=allItems.size();
        }
        String text = "宜"+typeName+"的日子共<font color=\"#E04E4B\">" + validDays + "</font>天";
        binding.dayCount.setText(Html.fromHtml(text));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.start_time_layout:
                Calendar startDate = Calendar.getInstance();
                startDate.set(Calendar.DATE, startDay);
                // java.util.Calendar months start at 0, so the stored month is lowered by one; a
                // stored 3 becomes MONTH 2.
                startDate.set(Calendar.MONTH, startMonth - 1);
                startDate.set(Calendar.YEAR, startYear);
                pickerDialog = null;
                showDatePicker(startDate, -1, -1, (isLunarCalendar, calendar, calendarData, dialog) -> {
                    startYear = calendar.get(Calendar.YEAR);
                    // Converts back to a 1-based month, so MONTH 2 is stored as 3.
                    startMonth = calendar.get(Calendar.MONTH) + 1;//从0开始哟
                    startDay = calendar.get(Calendar.DATE);
                    refreshStartDateText();
                    // The end text is refreshed as well, which checks the new start date against
                    // the end date and reloads only when the range is still valid.
                    refreshEndDateText();
                });
                break;
            case R.id.end_time_layout:
                Calendar endDate = Calendar.getInstance();
                endDate.set(Calendar.DATE, endDay);
                endDate.set(Calendar.MONTH, endMonth - 1);
                endDate.set(Calendar.YEAR, endYear);
                pickerDialog = null;
                showDatePicker(endDate, -1, -1, (isLunarCalendar, calendar, calendarData, dialog) -> {
                    int pickedYear = calendar.get(Calendar.YEAR);
                    int pickedMonth = calendar.get(Calendar.MONTH) + 1;//从0开始哟
                    int pickedDay = calendar.get(Calendar.DATE);
                    // An end date on or before the start date is rejected before it is stored; for
                    // example, picking the start day itself gives equal times and shows the toast.
                    if (DateUtil.parseTimeMillis("yyyy-MM-dd", startYear + "-" + startMonth + "-" + startDay)
                            >= DateUtil.parseTimeMillis("yyyy-MM-dd", pickedYear + "-" + pickedMonth + "-" + pickedDay)) {
                        ToastUtil.show("结束时间必须大于开始时间哦");
                        return;
                    }
                    endYear = pickedYear;
                    endMonth = pickedMonth;
                    endDay = pickedDay;
                    refreshEndDateText();
                });
                break;
        }
    }


    @SuppressLint("SetTextI18n")
    public final void refreshStartDateText() {
        int[] lunar = LunarUtil.solarToLunar(startYear, startMonth, startDay);
        // Each lunar date from LunarUtil.solarToLunar is passed on as year, month and day; when
        // its fourth element is 1, the month is passed negated.
        ChineseCalendar chineseCalendar = new ChineseCalendar(true, lunar[0], lunar[3] == 1 ? -lunar[1] : lunar[1], lunar[2]);
        String startStr = startYear + "." + ChineseCalendarUtils.formatTwoDigits(startMonth) + "."
                + ChineseCalendarUtils.formatTwoDigits(startDay) + " " + chineseCalendar.getChinese(ChineseCalendar.CHINESE_MONTH)
                + chineseCalendar.getChinese(ChineseCalendar.CHINESE_DATE);
        binding.startTime.setText(startStr);
    }

    @SuppressLint("SetTextI18n")
    public final void refreshEndDateText() {
        // With an invalid range the end text and list stay as they were, and nothing is loaded.
        if (DateUtil.parseTimeMillis("yyyy-MM-dd", startYear + "-" + startMonth + "-" + startDay)
                >= DateUtil.parseTimeMillis("yyyy-MM-dd", endYear + "-" + endMonth + "-" + endDay)) {
            ToastUtil.show("结束时间必须大于开始时间哦");
            return;
        }
        int[] lunar = LunarUtil.solarToLunar(endYear, endMonth, endDay);
        ChineseCalendar chineseCalendar = new ChineseCalendar(true, lunar[0], lunar[3] == 1 ? -lunar[1] : lunar[1], lunar[2]);
        String endStr = endYear + "." + ChineseCalendarUtils.formatTwoDigits(endMonth) + "."
                + ChineseCalendarUtils.formatTwoDigits(endDay) + " " + chineseCalendar.getChinese(ChineseCalendar.CHINESE_MONTH)
                + chineseCalendar.getChinese(ChineseCalendar.CHINESE_DATE);
        binding.endTime.setText(endStr);
        // Every valid end refresh requests data for the full range as unpadded year-month-day
        // strings and the activity type; the result comes back through showItems.
        mPresenter.loadZeJi(startYear+"-"+startMonth+"-"+startDay,endYear+"-"+endMonth+"-"+endDay,typeName);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void stopLoading() {

    }
}
