package app.contract

import com.mm.weather.bean.HealthCookbookBean
import com.mm.weather.bean.HealthHoursBean
import com.mm.weather.bean.HealthTipBean
import com.mm.weather.bean.LunarNewsBean

/** What the health tab shows from HealthPresenter's answers. */
interface HealthView {
    /** The next two-hour period (list[0]). */
    fun showHoursData(bean: HealthHoursBean.DataBean)

    /** The current two-hour period (list[0]); a null list hides the card. */
    fun showHoursDetail(bean: HealthHoursBean.DataBean)

    /** The day's tip; an empty one shows the retry view. */
    fun showHealthTip(bean: HealthTipBean.DataBean)

    fun showCookbook(items: List<HealthCookbookBean.DataBean>?)

    /** The rumour articles for the banner; null or empty hides it. */
    fun showLunarNews(news: ArrayList<LunarNewsBean.DataDTO.ListsDTO>?)
}
