/*
 * Handles the product-link response for a tapped search result. It hides the activity's transit
 * dialog. When the returned deep link has the expected scheme prefix, it opens the link with an
 * ACTION_VIEW intent if an installed activity can handle it, and otherwise shows an install
 * prompt. A failed request also hides the dialog and shows a retry toast.
 */
package com.mm.weather.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.mm.weather.bean.CpsLinkBean
import app.util.ToastUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class DeepLinkObserver(val activity: SearchActivity) :
    Observer<CpsLinkBean<CpsLinkBean.Data>> {

    override fun onNext(@SuppressLint("CheckResult") cpsLinkBean: CpsLinkBean<CpsLinkBean.Data>) {
        // Relies on the dialog that the item click handler created before subscribing.
        activity.dialog!!.hideDialog()
        cpsLinkBean.data.dy_deeplink.let { link ->

            if (link.startsWith("snssdk1128")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val uri = Uri.parse(link)
                intent.data = uri
                val pm: PackageManager? = activity.packageManager
                // Resolving first avoids the exception startActivity throws when nothing matches;
                // a link without the prefix is ignored after the dialog closes.
                if (pm?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    activity.startActivity(intent)
                } else {
                    ToastUtil.show("请安装抖音")
                }
            }
        }
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        activity.dialog!!.hideDialog()
        ToastUtil.show("获取链接失败，请重试")
    }

    override fun onSubscribe(d: Disposable) {
    }
}
