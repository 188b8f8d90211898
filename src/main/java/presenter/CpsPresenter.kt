package presenter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import api.ModuleApi
import app.util.AppConfig
import com.mm.weather.AppContext
import com.mm.weather.fragment.CpsFragment
import com.mm.weather.model.CpsModel
import contract.CpsView
import http.HttpClient2
import mvp.BasePresenter

/** The shopping tab's requests: its web page, the category tabs and the day's code for the clipboard. */
class CpsPresenter : BasePresenter<CpsView, CpsModel>() {

    fun requestH5Page() {
        view?.loadH5Page(AppConfig.webBaseUrl + "cps/index.html")
    }

    fun requestCategories() {
        HttpClient2.create(ModuleApi::class.java).getCpsCategories().subscribe({ bean ->
            view?.showCategories(bean.data)
        }, {
            view?.showCategories(null)
        })
    }

    /** Copies the server's code once; the tab remembers it in hasCopied. */
    fun requestKouLin() {
        val fragment = view as? CpsFragment
        if (fragment?.hasCopied == true) {
            return
        }
        HttpClient2.create(ModuleApi::class.java).getKouLin().subscribe({ bean ->
            val code = bean.data
            if (!code.isNullOrEmpty()) {
                val cm = AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("dy", code))
                fragment?.hasCopied = true
            }
        }, {})
    }
}
