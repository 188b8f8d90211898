/*
 * Shows the settings screen. It has four switches and three rows that open the about, feedback and
 * widget settings screens. Each switch reads its starting state from SharedDataStore and writes
 * every change back under an AppConfig key. onCreate inflates the binding, sets it as the content
 * view and only then calls init, so mViewBinding is assigned before any view is wired. Three of
 * the switch handlers also call WeatherUtils.startUpdateService, and the no-disturb handler also
 * sets a MobPush silence window. The handlers live in the companion object and take the activity
 * as an argument when they need a Context.
 */
package com.mm.weather.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import app.ads.SharedDataStore
import app.ads.StatusBarUtil
import util.WeatherUtils
import app.binding.SettingsBinding
import app.util.AppConfig
import com.mm.aweather.R
import com.mob.pushsdk.MobPush
import com.mm.weather.activity.BaseActivity2

class SettingActivity : BaseActivity2(),View.OnClickListener {
    lateinit var mViewBinding: SettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = SettingsBinding.inflate(layoutInflater)
        StatusBarUtil.setStatusBarColor(this@SettingActivity,resources.getColor(R.color.title_bar_color))
        setContentView(mViewBinding.root)
        init()
    }

    fun init() {
        // The back arrow and the title are found by id in the root view rather than through
        // binding fields. Back simply finishes the activity.
        mViewBinding.root.findViewById<View>(R.id.back_iv).setOnClickListener { onBackClicked(this, it) }
        mViewBinding.root.findViewById<TextView>(R.id.title_tv).text = "设置"
        mViewBinding.aboutView.setOnClickListener(this@SettingActivity)
        mViewBinding.feedbackView.setOnClickListener(this@SettingActivity)
        mViewBinding.widgetSetView.setOnClickListener(this@SettingActivity)

        // Each switch gets its stored value before its listener is attached, so setting isChecked
        // here fires no handler and does not rewrite the store. With nothing stored, the first
        // three switches start on and no-disturb starts off.
        mViewBinding.notificationCb.isChecked =
            SharedDataStore.instance.getBoolean(AppConfig.notificationEnabledKey, true)
        mViewBinding.notificationCb.setOnCheckedChangeListener { buttonView, isChecked ->
            onSoundSwitchChanged(
                this, buttonView, isChecked
            )
        }

        mViewBinding.notificationDetailCb.isChecked =
            SharedDataStore.instance.getBoolean(AppConfig.detailWeatherNotificationKey, true)
        mViewBinding.notificationDetailCb.setOnCheckedChangeListener { buttonView, isChecked ->
            onVibrationSwitchChanged(
                this, buttonView, isChecked
            )
        }

        mViewBinding.notificationRecommendCb.isChecked =
            SharedDataStore.instance.getBoolean(AppConfig.recommendNotificationKey, true)
        // This switch only stores its value. Unlike the other three handlers, it does not start
        // the update service.
        mViewBinding.notificationRecommendCb.setOnCheckedChangeListener { buttonView, isChecked ->
            onLightSwitchChanged(
                buttonView, isChecked
            )
        }

        mViewBinding.noDisturbCb.isChecked =
            SharedDataStore.instance.getBoolean(AppConfig.noDisturbKey, false)
        mViewBinding.noDisturbCb.setOnCheckedChangeListener { buttonView, isChecked ->
            onSilenceSwitchChanged(
                this, buttonView, isChecked
            )
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context is ignored, so callers may pass a context that may be absent without
            // checking it first.
            if (context == null) {
                return
            }
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }

        private fun onBackClicked(activity: SettingActivity, view: View) {
            activity.finish()
        }

        private fun onSoundSwitchChanged(
            activity: SettingActivity,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            // Uses the same service arguments as the detail and no-disturb handlers, then stores
            // the value under notificationEnabledKey. The buttonView argument is not used.
            WeatherUtils.startUpdateService(activity, null, true, false)
            SharedDataStore.instance.setBoolean(AppConfig.notificationEnabledKey, isChecked)

        }

        private fun onVibrationSwitchChanged(
            activity: SettingActivity,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            WeatherUtils.startUpdateService(activity, null, true, false)
            SharedDataStore.instance.setBoolean(AppConfig.detailWeatherNotificationKey, isChecked)

        }

        private fun onLightSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            SharedDataStore.instance.setBoolean(AppConfig.recommendNotificationKey, isChecked)
        }

        private fun onSilenceSwitchChanged(
            activity: SettingActivity,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            // When checked, this passes 22, 0, 6, 0 to MobPush.setSilenceTime, and when unchecked
            // it passes all zeros. In both cases the service start and the stored flag follow.
            if (isChecked) {
                MobPush.setSilenceTime(22, 0, 6, 0)
            } else {
                MobPush.setSilenceTime(0, 0, 0, 0)
            }
            WeatherUtils.startUpdateService(activity, null, true, false)
            SharedDataStore.instance.setBoolean(AppConfig.noDisturbKey, isChecked)
        }
    }

    override fun onClick(v: View?) {
        // The ids match the three rows registered in init. v is asserted non-null with !!, and any
        // other id does nothing.
        when (v!!.id) {
            R.id.about_view -> {
                AboutActivity.start(this)
            }
            R.id.feedback_view -> {
                FeedbackActivity.launch(this)
            }
            R.id.widget_set_view -> {
                WidgetSettingActivity.start(this)
            }
        }
    }
}
