package contract;

import com.mm.weather.bean.ArticleBean;

/** The view of WeatherPresenter: shows the first article of the weather column. */
public interface WeatherArticleView {
    void showArticle(ArticleBean.Data article);
}
