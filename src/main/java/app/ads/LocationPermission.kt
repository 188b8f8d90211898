/*
 * Gets location permission for a FragmentActivity and reports the outcome through
 * LocationResultListener. Channels listed in AppConfig.channelIds go straight to the system
 * request for fine and coarse location. All others first see a custom guide dialog, whose agree
 * button starts the request with a rationale interceptor and whose bottom area cancels. The
 * listener's second flag is true only on that cancel, and every permission outcome passes false.
 */
package app.ads

import android.Manifest
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.util.AppConfig
import app.util.AppUtils
import com.mm.aweather.R
import com.mm.weather.activity.MainActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class LocationPermission {
    companion object {

        /**
         * 检查并请求定位权限
         * @param activity 当前Activity
         * @param listener 权限结果回调
         */
        fun checkAndRequestLocation(
            activity: FragmentActivity,
            listener: LocationResultListener
        ) {
            val channelIds = AppConfig.channelIds
            // The channel value from AppUtils is matched against the configured list, and a match
            // skips the guide dialog.
            if (channelIds.contains(AppUtils.getValue(AppConfig.channelKey))) {
                // 直接请求权限
                XXPermissions.with(activity)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .request(PermissionGrantCallback(listener))
            } else {
                // 显示自定义权限引导对话框
                val builder = AlertDialog.Builder(activity, R.style.styleDialog)
                builder.setView(R.layout.dialog_location_tip)
                val dialog = builder.create()
                // The dialog is shown before the lookups below because the custom layout's views
                // are only installed in its window once shown. The !! calls rely on both ids
                // existing in dialog_location_tip.
                dialog.show()
                val window = dialog.window

                // 同意按钮点击事件
                window!!.findViewById<View>(R.id.agree_tv)!!.setOnClickListener { view ->
                    onAgreeClicked(dialog, activity, listener, view)
                }

                // 底部区域点击事件(取消)
                window.findViewById<View>(R.id.bottom_view)!!.setOnClickListener { view ->
                    onCancelClicked(dialog, listener, view)
                }
            }
        }

        /**
         * 用户点击同意按钮后的处理
         */
        private fun onAgreeClicked(
            dialog: AlertDialog,
            activity: FragmentActivity,
            listener: LocationResultListener,
            view: View
        ) {
            dialog.dismiss()

            // Only MainActivity has its resume flag cleared here, before the permission request is
            // made.
            if(activity is MainActivity){
                activity.setResumeFlag(false)
            }

            // 请求定位权限
            XXPermissions.with(activity)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .interceptor(PermissionRationale("获取您所在位置天气数据"))
                .request(PermissionDenyCallback(listener))
        }

        /**
         * 用户点击取消区域后的处理
         */
        private fun onCancelClicked(
            dialog: AlertDialog,
            listener: LocationResultListener,
            view: View
        ) {
            dialog.dismiss()
            // Cancel reports no permission but true for remainOnPage, the only path that passes
            // true.
            listener.onResult(false, true)
        }

        /**
         * 权限请求结果回调实现
         */
        private class PermissionGrantCallback(
            private val listener: LocationResultListener
        ) : OnPermissionCallback {
            /**
             * allGranted is passed through, so if only one of the two location permissions is
             * granted the listener gets false.
             */
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
               listener.onResult(allGranted,false)
            }

            override fun onDenied(permissions: List<String>, permanentlyDenied: Boolean) {
                listener.onResult(false, false)
            }
        }

        /**
         * Behaves the same as PermissionGrantCallback: a grant passes allGranted, a denial passes
         * false, and permanent denial is not told apart.
         */
        private class PermissionDenyCallback(
            private val listener: LocationResultListener
        ) : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                listener.onResult(allGranted,false)
            }

            override fun onDenied(permissions: List<String>, permanentlyDenied: Boolean) {
                listener.onResult(false, false)
            }
        }
    }

    /**
     * 定位权限结果监听接口
     */
    interface LocationResultListener {
        /**
         * 权限处理结果回调
         */
        fun onResult(hasPermission: Boolean, remainOnPage: Boolean)
    }
}
