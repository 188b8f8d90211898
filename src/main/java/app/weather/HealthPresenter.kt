package app.weather

import api.ModuleApi
import app.contract.HealthView
import com.mm.weather.bean.HealthHoursBean
import com.mm.weather.bean.HealthTipBean
import com.mm.weather.model.HealthModel
import http.HttpClient2
import mvp.BasePresenter

/**
 * The health tab's requests: the two-hour periods, the day's tip, the cookbook and the rumour
 * articles. A failed request shows the empty state of its card.
 */
class HealthPresenter : BasePresenter<HealthView, HealthModel>() {

    /** The server lists the current period first: it fills the current card, the one after it the "next" card. */
    fun loadHours() {
        HttpClient2.create(ModuleApi::class.java).getHealthHours().subscribe({ bean ->
            val data = bean.data ?: HealthHoursBean.DataBean()
            view?.showHoursDetail(data)
            val next = HealthHoursBean.DataBean()
            next.list = data.list?.drop(1)?.takeIf { it.isNotEmpty() }
            view?.showHoursData(next)
        }, {
            view?.showHoursDetail(HealthHoursBean.DataBean())
            view?.showHoursData(HealthHoursBean.DataBean())
        })
    }

    fun loadHealthTip() {
        HttpClient2.create(ModuleApi::class.java).getHealthTip("").subscribe({ bean ->
            view?.showHealthTip(bean.data ?: HealthTipBean.DataBean())
        }, {
            view?.showHealthTip(HealthTipBean.DataBean())
        })
    }

    fun loadCookbook() {
        HttpClient2.create(ModuleApi::class.java).getHealthCookbook("1").subscribe({ bean ->
            view?.showCookbook(bean.data)
        }, {
            view?.showCookbook(null)
        })
    }

    /** The rumour-busting column (typeid 10098). */
    fun loadHints() {
        HttpClient2.create(ModuleApi::class.java).getLunarNews(RUMOR_TYPE_ID, "6", "10", "").subscribe({ bean ->
            view?.showLunarNews(bean.data?.lists?.let { ArrayList(it) })
        }, {
            view?.showLunarNews(null)
        })
    }

    companion object {
        private const val RUMOR_TYPE_ID = "10098"
    }
}
