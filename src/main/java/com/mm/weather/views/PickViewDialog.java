/*
 * A bottom-anchored dialog around a GregorianLunarCalendarView with two tabs for Gregorian and
 * lunar mode. Views are looked up in onCreate, which the framework runs during the first show().
 * Until then mGLCView and the tabs are null. Tapping finish reads the picker's CalendarData,
 * passes it to the listener and then closes the dialog 100 ms later; cancel only closes it. The
 * tab handlers switch the picker's mode and swap the tab backgrounds and text colours.
 */
package com.mm.weather.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mm.aweather.R;

import java.util.Calendar;

public class PickViewDialog extends Dialog implements View.OnClickListener {
    private Activity mActivity;
    private GregorianLunarCalendarView mGLCView;
    private OnTimeSelectListener mOnTimeSelectListener;
    TextView gongli, nongli;

    public PickViewDialog(Activity activity, OnTimeSelectListener listener) {
        super(activity, R.style.dialog);
        mActivity = activity;
        mOnTimeSelectListener = listener;
    }

    /**
     * The + 0.5f rounds to the nearest pixel; for example, 480 dp at density 1.5 gives 720.5,
     * which becomes 720.
     */
    private int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @SuppressWarnings("deprecation")
    private int getScreenWidth(Context context) {
        return ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getWidth();
    }

    /**
     * Uses the full screen width but caps it at 480 dp. For example, a 1080 px screen at density 3
     * keeps 1080, because the cap is 1440. A 2560 px screen at density 2 is limited to 960.
     * Removing the decor padding lets the content reach the window edges.
     */
    private void initWindow() {
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win
                .getAttributes();
        lp.width = getScreenWidth(getContext());
        if (lp.width > dp2px(getContext(), 480)) {
            lp.width = dp2px(getContext(), 480);
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
    }

    /**
     * Fills the left tab and outlines the right one with the fixed accent text colour. The nongli
     * branch of onClick applies the mirror image.
     */
    private void selectGongLi() {
        toGregorianMode();
        gongli.setBackgroundResource(R.drawable.pickview_item_bg_left);
        nongli.setBackgroundResource(R.drawable.pickview_item_bg_right_write);
        gongli.setTextColor(mActivity.getResources().getColor(R.color.white));
        nongli.setTextColor(Color.parseColor("#E04E4B"));
    }

    private void toGregorianMode() {
        mGLCView.toGregorianMode();
    }

    private void toLunarMode() {
        mGLCView.toLunarMode();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The root is hidden after dismissal, and show() makes it visible again once the window is
        // back.
        findViewById(R.id.dialog_root).setVisibility(View.GONE);
    }

    /**
     * Needs mGLCView, so it must be called after onCreate has run, that is, after the first show()
     * or create().
     */
    public void initCalendar(Calendar initialStartDate, int minYear, int maxYear) {
        mGLCView.init(initialStartDate, minYear, maxYear);
    }

    public interface OnTimeSelectListener {

        /**
         * isGregorian and calendar reflect the picker's mode and value at the moment finish is
         * tapped. The dialog is passed so the listener can act on it.
         */
        void onTimeSelect(boolean isGregorian, Calendar calendar, GregorianLunarCalendarView.CalendarData calendarData, Dialog dialog);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_finish) {
            GregorianLunarCalendarView.CalendarData calendarData = mGLCView.getCalendarData();
            Calendar calendar = calendarData.getCalendar();
            // The listener is called before the delayed dismiss, and it must be non-null here or
            // the tap throws.
            mOnTimeSelectListener.onTimeSelect(calendarData.isGregorian, calendar, calendarData, this);
            // Dismissal is posted through the gongli view's handler 100 ms later rather than run
            // immediately.
            gongli.postDelayed(this::dismiss,100);
        } else if (id == R.id.cancel) {
            gongli.postDelayed(this::dismiss,100);
        } else if (id == R.id.gongli) {
            selectGongLi();
        } else if (id == R.id.nongli) {
            toLunarMode();
            nongli.setBackgroundResource(R.drawable.pickview_item_bg_right);
            gongli.setBackgroundResource(R.drawable.pickview_item_bg_left_write);
            nongli.setTextColor(mActivity.getResources().getColor(R.color.white));
            gongli.setTextColor(Color.parseColor("#E04E4B"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_glc);
        // Must follow setContentView, because it resizes the window that now holds the layout.
        initWindow();

        mGLCView = (GregorianLunarCalendarView) findViewById(R.id.calendar_view);
        View tv_finish = findViewById(R.id.tv_finish);
        tv_finish.setOnClickListener(this);
        View tv_cancel = findViewById(R.id.cancel);
        tv_cancel.setOnClickListener(this);
        gongli = findViewById(R.id.gongli);
        nongli = findViewById(R.id.nongli);
        gongli.setOnClickListener(this);
        nongli.setOnClickListener(this);

    }

    @Override
    public void show() {
        // On the first show() this is still null, because onCreate runs inside super.show(). That
        // show keeps the layout's initial tab state, and later shows reset to Gregorian.
        if (mGLCView != null) {
            selectGongLi();
        }
        super.show();
        // Runs after super.show(), so the content view exists by then.
        findViewById(R.id.dialog_root).setVisibility(View.VISIBLE);
    }

}
