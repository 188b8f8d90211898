/*
 * Passes search responses back to SearchActivity. Each response's products go to onSearchResult
 * with a flag that is true once total <= page * 20. Completion or failure stops the refresh
 * indicator and re-enables the refresh layout that load-more disabled, and failure also shows the
 * empty view.
 */
package com.mm.weather.activity

import android.annotation.SuppressLint
import com.mm.weather.bean.CpsGoodBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SearchResultObserver(private val activity: SearchActivity) :
    Observer<CpsGoodBean<CpsGoodBean.Data>> {
    override fun onNext(@SuppressLint("CheckResult") cpsGoodBean: CpsGoodBean<CpsGoodBean.Data>) {
        val products = cpsGoodBean.data.products
        val total = cpsGoodBean.data.total
        // Reads page before onSearchResult advances it; the factor 20 matches the requested page
        // size.
        activity.onSearchResult(products, total.toInt() <= activity.page * 20)
    }

    override fun onComplete() {
        if (activity.binding.refreshLayout != null) {
            activity.binding.refreshLayout.refreshComplete()
            activity.binding.refreshLayout.isEnabled = true
        }
    }

    override fun onError(e: Throwable) {
        if (activity.binding.refreshLayout != null) {
            activity.binding.refreshLayout.refreshComplete()
            activity.binding.refreshLayout.isEnabled = true
        }
        activity.showEmptyView()
    }

    override fun onSubscribe(d: Disposable) {
    }

}
