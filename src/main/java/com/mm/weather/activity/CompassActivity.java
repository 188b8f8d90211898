/*
 * Shows a rotating compass with six selectable faces, three direction markers and a tilt bubble.
 * The three strings passed to launch are mapped to direction indices in onCreate, and the radio
 * tabs pick which one is highlighted. While resumed, orientation events update targetAzimuth and
 * the bubble position. A 20 ms repeating rotateTask eases currentAzimuth toward targetAzimuth and
 * pushes it, with the indices and selected tab, to compassView. Faces 2 to 6 count as unlocked for
 * the day only when a preference key holds today's date; otherwise a reward ad runs first, and its
 * callback stores the date and applies the face.
 */
package com.mm.weather.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Criteria;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mm.aweather.R;
import com.mm.common.utils.BarUtils;
import com.mm.weather.views.CompassView;
import com.mm.weather.views.DialogComboAward;
import com.mm.weather.views.PlaneView;

import app.util.AppConfig;
import app.util.AppUtils;
import app.util.ToastUtil;

import app.ads.ChineseCalendarUtils;
import app.ads.DateUtil;
import app.ads.PreferenceHelper;
import app.ads.RewardAdHelper;
import app.ads.StatusBarUtil;

import com.mm.weather.activity.BaseActivity2;

import java.util.Arrays;

public class CompassActivity extends BaseActivity2 implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private CompassView compassView;
    private TextView titleView;
    private RadioGroup radioGroup;
    private ImageView caishenUp;
    private ImageView fushenUp;
    private ImageView xishenUp;
    private TextView fangweiText;
    private TextView detailText;
    private PlaneView planeView;
    private View borderView1, borderView2, borderView3, borderView4, borderView5, borderView6;
    /**
     * Direction indices 0 to 7 from directionToIndex, set once in onCreate and passed on every
     * rotateTask tick to compassView.updateDirection.
     */
    private int caishenIndex, fushenIndex, xishenIndex;
    /**
     * The launch strings; entries 0, 1 and 2 feed the three tabs' text in onCheckedChanged.
     */
    private String[] directions;
    /**
     * Today's date as yyyy-MM-dd, refreshed on each click and compared with or stored under the
     * compass preference keys; package-private so UnlockCallback can read it.
     */
    String currentDate;
    public final float scale = 1.0f;
    private SensorManager sensorManager;
    private Sensor magneticSensor;
    /**
     * Angle currently drawn, in [0, 360), moved a fraction of the way toward targetAzimuth on each
     * rotateTask tick.
     */
    private float currentAzimuth;
    /**
     * Latest sensor heading, negated and normalized to [0, 360).
     */
    private float targetAzimuth;
    private AccelerateInterpolator interpolator;
    /**
     * While true, rotateTask stops reposting itself; cleared in onResume, set in onPause.
     */
    private boolean paused;
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    private int selectedTab = 0;
    /**
     * Tilt divisor: a pitch or roll of 50 moves the bubble the full half-span from center along
     * that axis before clamping.
     */
    private int sensitivity = 50;

    /**
     * Starts the activity only when at least three direction strings are given, because onCreate
     * reads indexes 0, 1 and 2 without checking.
     */
    public static void launch(Context context, String[] dataBean, int month) {
        if (dataBean == null) {
            return;
        }
        if (dataBean.length >= 3) {
            Intent intent = new Intent(context, CompassActivity.class);
            intent.putExtra("mDataBean", dataBean);
            intent.putExtra("month", month);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        StatusBarUtil.setTransparentStatusBar(this);
        View mTopView = findViewById(R.id.common_title);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTopView.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight(this);
        mTopView.setLayoutParams(layoutParams);

        // Stored before initViews, because checking the first radio button there fires
        // onCheckedChanged, which reads directions[0].
        String[] stringArrayExtra = getIntent().getStringArrayExtra("mDataBean");
        this.directions = stringArrayExtra;
        // Prepares the preference store that selectCompass and the unlock callbacks read and write
        // through static calls.
        new PreferenceHelper(this).setPrefsName(getPackageName()).init();
        // Month picks the lunar background image; 1 is used when the extra is absent.
        int i = getIntent().getIntExtra("month", 1);

        ((ImageView) findViewById(R.id.bg_img_iv)).setImageResource(ChineseCalendarUtils.getLunarBgResId(i, this));

        initViews();
        initSensor();
        // Unrecognized or empty strings become 0 here, the same index as the default case.
        caishenIndex = directionToIndex(stringArrayExtra[0]);
        fushenIndex = directionToIndex(stringArrayExtra[1]);
        xishenIndex = directionToIndex(stringArrayExtra[2]);

        findViewById(R.id.c1).setOnClickListener(this);
        findViewById(R.id.c2).setOnClickListener(this);
        findViewById(R.id.c3).setOnClickListener(this);
        findViewById(R.id.c4).setOnClickListener(this);
        findViewById(R.id.c5).setOnClickListener(this);
        findViewById(R.id.c6).setOnClickListener(this);
    }

    private void initSensor() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Orientation sensor, or null on devices without one; the lifecycle methods register and
        // unregister only when it is non-null.
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
    }

    private void initViews() {
        currentAzimuth = 0.0f;
        targetAzimuth = 0.0f;
        interpolator = new AccelerateInterpolator();
        // Keeps rotateTask idle until onResume clears the flag.
        paused = true;
        compassView = (CompassView) findViewById(R.id.compass_view);
        findViewById(R.id.back).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setCompoundDrawables(null, null, null, null);
        findViewById(R.id.right_bt).setVisibility(View.INVISIBLE);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        caishenUp = (ImageView) findViewById(R.id.caishen_up);
        fushenUp = (ImageView) findViewById(R.id.fushen_up);
        xishenUp = (ImageView) findViewById(R.id.xishen_up);
        fangweiText = (TextView) findViewById(R.id.fangwei);
        detailText = (TextView) findViewById(R.id.detail);
        planeView = (PlaneView) findViewById(R.id.pv_bubble);

        borderView1 = findViewById(R.id.border1);
        borderView2 = findViewById(R.id.border2);
        borderView3 = findViewById(R.id.border3);
        borderView4 = findViewById(R.id.border4);
        borderView5 = findViewById(R.id.border5);
        borderView6 = findViewById(R.id.border6);

        // Face 1 is selected at start, so its border is the only one visible.
        showCompassLayer("compass1");
        titleView.setText(R.string.luopan);
        // The listener is attached before the check so the initial tab text and marker are filled
        // in immediately.
        radioGroup.setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(R.id.caishen)).setChecked(true);
    }

    /**
     * Maps a Chinese direction string to 1 to 7; the east-containing names accept both character
     * forms. Anything else, including empty or null, gives 0.
     */
    private int directionToIndex(String direction) {
        if (TextUtils.isEmpty(direction)) {
            return 0;
        }
        switch (direction) {
            case "东北":
            case"東北":
                return 1;
            case "正东":
            case "正東":
                return 2;
            case "东南":
            case "東南":
                return 3;
            case "正南":
                return 4;
            case "西南":
                return 5;
            case "正西":
                return 6;
            case "西北":
                return 7;
            default:
                return 0;
        }
    }

    @Override
    public void onClick(View v) {
        // Refreshed on every click so an unlock made today expires once the date string changes.
        currentDate = DateUtil.formatNow("yyyy-MM-dd");
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Face 1 needs no unlock check and is always applied directly.
            case R.id.c1:
                compassView.setImageResource(R.drawable.compass1);
                compassView.setCompass();
                compassView.invalidate();
                showCompassLayer("compass1");
                break;
            case R.id.c2:
                selectCompass(R.drawable.compass2, "compass2", v);
                break;
            case R.id.c3:
                selectCompass(R.drawable.compass3, "compass3", v);
                break;
            case R.id.c4:
                selectCompass(R.drawable.compass4, "compass4", v);
                break;
            case R.id.c5:
                selectCompass(R.drawable.compass5, "compass5", v);
                break;
            case R.id.c6:
                selectCompass(R.drawable.compass6, "compass6", v);
                break;
        }
    }

    /**
     * 选择罗盘，对于未解锁的罗盘，先播放激励视频再更换
     */
    private void selectCompass(int imgRes, String prefKey, View v) {
        //如果已经解锁
        if (currentDate.equals(PreferenceHelper.getStringValue(prefKey))) {
            // Already unlocked today, so the face is applied without an ad.
            compassView.setImageResource(imgRes);
            compassView.setCompass();
            compassView.invalidate();
            showCompassLayer(prefKey);
        } else {
            // When the channel value is in the configured list, the ad starts at once after a
            // toast; otherwise a confirm dialog comes first.
            if(Arrays.asList(AppConfig.channelIds).contains(AppUtils.getChannelValue(AppConfig.channelKey))){
                ToastUtil.show("免费次数用完，请观看视频解锁罗盘");
                RewardAdHelper rewardAdHelper = new RewardAdHelper(CompassActivity.this);
                // The callback stores today's date under the clicked face's key, then swaps the
                // image and border, using the same mapping as UnlockCallback.
                rewardAdHelper.showRewardAd(new RewardAdHelper.RewardListener() {
                    @Override
                    public void onUnlockResult(boolean success) {
                        switch (v.getId()) {
                            case R.id.c2:
                                PreferenceHelper.putStringValue("compass2", currentDate);
                                applyCompassImage(R.drawable.compass2);
                                showCompassLayer("compass2");
                                break;
                            case R.id.c3:
                                PreferenceHelper.putStringValue("compass3", currentDate);
                                applyCompassImage(R.drawable.compass3);
                                showCompassLayer("compass3");
                                break;
                            case R.id.c4:
                                PreferenceHelper.putStringValue("compass4", currentDate);
                                applyCompassImage(R.drawable.compass4);
                                showCompassLayer("compass4");
                                break;
                            case R.id.c5:
                                PreferenceHelper.putStringValue("compass5", currentDate);
                                applyCompassImage(R.drawable.compass5);
                                showCompassLayer("compass5");
                                break;
                            case R.id.c6:
                                PreferenceHelper.putStringValue("compass6", currentDate);
                                applyCompassImage(R.drawable.compass6);
                                showCompassLayer("compass6");
                                break;
                        }
                    }
                });

            } else {
                // The dialog's button dismisses it, then starts the ad with an UnlockCallback
                // bound to the clicked view, which gives the same result as the other path.
                unlockDialog = new DialogComboAward(this, "解锁罗盘",
                        "免费次数已用完，观看视频可<strong><myfont color='#E04E4B' size='62px'>无限次</myfont></strong>查看", "解锁",
                        view -> {
                            unlockDialog.dismiss();
                            pendingViewId = v.getId();
                            RewardAdHelper rewardAdHelper = new RewardAdHelper(CompassActivity.this);
                            rewardAdHelper.showRewardAd(new UnlockCallback(this, v));
                        });
                unlockDialog.show();
            }

        }
    }

    private int pendingViewId = 0;
    private DialogComboAward unlockDialog = null;




    /**
     * Sets the face image, lets compassView reset itself through setCompass, then forces a redraw.
     */
    void applyCompassImage(int imgRes) {
        compassView.setImageResource(imgRes);
        compassView.setCompass();
        compassView.invalidate();
    }

    /**
     * Makes exactly one of the six borders visible to mark the current face; an unrecognized key
     * leaves all borders unchanged.
     */
    void showCompassLayer(String prefKey) {
        switch (prefKey) {
            case "compass1":
                borderView1.setVisibility(View.VISIBLE);
                borderView2.setVisibility(View.INVISIBLE);
                borderView3.setVisibility(View.INVISIBLE);
                borderView4.setVisibility(View.INVISIBLE);
                borderView5.setVisibility(View.INVISIBLE);
                borderView6.setVisibility(View.INVISIBLE);
                break;
            case "compass2":
                borderView1.setVisibility(View.INVISIBLE);
                borderView2.setVisibility(View.VISIBLE);
                borderView3.setVisibility(View.INVISIBLE);
                borderView4.setVisibility(View.INVISIBLE);
                borderView5.setVisibility(View.INVISIBLE);
                borderView6.setVisibility(View.INVISIBLE);
                break;
            case "compass3":
                borderView1.setVisibility(View.INVISIBLE);
                borderView2.setVisibility(View.INVISIBLE);
                borderView3.setVisibility(View.VISIBLE);
                borderView4.setVisibility(View.INVISIBLE);
                borderView5.setVisibility(View.INVISIBLE);
                borderView6.setVisibility(View.INVISIBLE);
                break;
            case "compass4":
                borderView1.setVisibility(View.INVISIBLE);
                borderView2.setVisibility(View.INVISIBLE);
                borderView3.setVisibility(View.INVISIBLE);
                borderView4.setVisibility(View.VISIBLE);
                borderView5.setVisibility(View.INVISIBLE);
                borderView6.setVisibility(View.INVISIBLE);
                break;
            case "compass5":
                borderView1.setVisibility(View.INVISIBLE);
                borderView2.setVisibility(View.INVISIBLE);
                borderView3.setVisibility(View.INVISIBLE);
                borderView4.setVisibility(View.INVISIBLE);
                borderView5.setVisibility(View.VISIBLE);
                borderView6.setVisibility(View.INVISIBLE);
                break;
            case "compass6":
                borderView1.setVisibility(View.INVISIBLE);
                borderView2.setVisibility(View.INVISIBLE);
                borderView3.setVisibility(View.INVISIBLE);
                borderView4.setVisibility(View.INVISIBLE);
                borderView5.setVisibility(View.INVISIBLE);
                borderView6.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Keeps selectedTab at 0, 1 or 2 to match the directions index used in the text and the marker
     * shown; rotateTask passes it on to compassView.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.caishen:
                selectedTab = 0;
                detailText.setText(R.string.caishen_tipstr);
                fangweiText.setText(Html.fromHtml("今天的财神方位在 <font color='#AE633D'>" + directions[0] + "</font>"));
                caishenUp.setVisibility(View.VISIBLE);
                fushenUp.setVisibility(View.INVISIBLE);
                xishenUp.setVisibility(View.INVISIBLE);
                break;
            case R.id.fushen:
                selectedTab = 1;
                detailText.setText(R.string.fushen_tipstr);
                fangweiText.setText(Html.fromHtml("今天的福神方位在 <font color='#AE633D'>" + directions[1] + "</font>"));
                caishenUp.setVisibility(View.INVISIBLE);
                fushenUp.setVisibility(View.VISIBLE);
                xishenUp.setVisibility(View.INVISIBLE);
                break;
            case R.id.xishen:
                selectedTab = 2;
                detailText.setText(R.string.xishen_tipstr);
                fangweiText.setText(Html.fromHtml("今天的喜神方位在 <font color='#AE633D'>" + directions[2] + "</font>"));
                caishenUp.setVisibility(View.INVISIBLE);
                fushenUp.setVisibility(View.INVISIBLE);
                xishenUp.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only changes targetAzimuth and the bubble; the drawn rotation is left to rotateTask, so the
     * sensor rate and the redraw rate stay separate.
     */
    private SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // values[0] is the heading in degrees; negating it turns the face opposite to the
            // device. Example: 90 becomes -90, then 270.
            targetAzimuth = normalizeAngle(sensorEvent.values[0] * -1.0f);
            updateBubble(sensorEvent);
        }
    };

    /**
     * Maps any input of -720 or more into [0, 360): -90 + 720 = 630, and 630 % 360 = 270; 370 +
     * 720 = 1090, giving 10.
     */
    private float normalizeAngle(float azimuth) {
        return (azimuth + 720.0f) % 360.0f;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (magneticSensor != null) {
            sensorManager.registerListener(sensorListener, magneticSensor, SensorManager.SENSOR_DELAY_GAME);
        }
        paused = false;
        // Starts the animation loop; paused was cleared first so the first tick does not exit at
        // once.
        handler.postDelayed(rotateTask, 20);
    }

    /**
     * Easing loop: unwraps the target to lie within 180 degrees of the current angle, then moves
     * part of the gap. Example: current 350, target 10: 10 - 350 = -340, so the target becomes 370
     * and the gap is 20; distance is clamped to 1, so 0.3 is chosen, and the default
     * AccelerateInterpolator gives 0.3 * 0.3 = 0.09; 350 + 20 * 0.09 = 351.8.
     */
    private Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            if (compassView != null && !paused) {
                if (currentAzimuth != targetAzimuth) {
                    // 沿较短方向旋转
                    float angleDétal = targetAzimuth;
                    if (angleDétal - currentAzimuth > 180f) {
                        angleDétal -= 360f;
                    } else if (angleDétal - currentAzimuth < -180f) {
                        angleDétal += 360f;
                    }
                    float distance = angleDétal - currentAzimuth;
                    if (Math.abs(distance) > 1.0f) {
                        distance = distance > 0.0f ? 1f : -1f;
                    }
                    currentAzimuth = normalizeAngle(currentAzimuth + (angleDétal - currentAzimuth) * interpolator.getInterpolation(Math.abs(distance) > 1.0f ? 0.4f : 0.3f));
                    compassView.updateDirection(currentAzimuth, caishenIndex, fushenIndex, xishenIndex, selectedTab);
                }
                // Reposts only inside the not-paused branch, so setting paused or a null
                // compassView ends the chain.
                handler.postDelayed(rotateTask, 20);
            }
        }
    };

    /**
     * Setting paused stops the rotateTask chain at its next tick, and unregistering stops sensor
     * updates.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        if (magneticSensor != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any rotateTask still queued so it cannot run after destruction.
        handler.removeCallbacksAndMessages(null);
        if (magneticSensor != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    /**
     * Uses pitch (values[1]) and roll (values[2]) to place the bubble, scaled by the half-span of
     * free travel and clamped to a circle.
     */
    private void updateBubble(SensorEvent sensorEvent) {
        float[] values = sensorEvent.values;
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float f = values[1];
            float f2 = values[2];
            // Half the free travel on each axis, which is also the centered bubble position.
            int width = (planeView.back.getWidth() - planeView.bubble.getWidth()) / 2;
            int height = (planeView.back.getHeight() - planeView.bubble.getHeight()) / 2;
            // Example: back 200 px and bubble 40 px give a center of 80; a roll of 25 gives x = 80
            // + 80 * 25 / 50 = 120.
            int x = width + (int) ((planeView.back.getWidth() - planeView.bubble.getWidth()) / 2 * f2 / sensitivity);
            int y = height + (int) ((planeView.back.getHeight() - planeView.bubble.getHeight()) / 2 * f / sensitivity);
            // Used both as the circle's radius and as its center coordinate on each axis.
            int radius = planeView.back.getHeight() / 2 - planeView.bubble.getHeight() / 2;
            // Distance of the bubble from the center point (radius, radius).
            float sqrt = (float) Math.sqrt((x - radius) * (x - radius) + (y - radius) * (y - radius));
            // Inside the circle the raw position is kept.
            if (sqrt < radius) {
                planeView.bubbleX = x;
                planeView.bubbleY = y;
            } else {
                // 气泡超出圆形范围时限制在边缘
                planeView.bubbleX = radius * (x - radius) / sqrt + radius;
                planeView.bubbleY = radius * (y - radius) / sqrt + radius;
            }
            planeView.postInvalidate();
        }
    }
}
