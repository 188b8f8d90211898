package contract

import com.mm.weather.bean.CpsCategoryBean

/** What the shopping tab shows from CpsPresenter's answers. */
interface CpsView {
    /** The category tabs; null when they could not be loaded (the empty view offers a retry on resume). */
    fun showCategories(categoryList: List<CpsCategoryBean.CategoryListDTO>?)

    /** The shopping web page; an empty link shows the retry button. */
    fun loadH5Page(h5PageLink: String)
}
