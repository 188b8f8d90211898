package api;

import com.mm.common.bean.IpBean;
import com.mm.weather.bean.ArticleBean;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.CheckUpdateBean;
import com.mm.weather.bean.CpsCategoryBean;
import com.mm.weather.bean.CpsGoodBean;
import com.mm.weather.bean.CpsKouLinBean;
import com.mm.weather.bean.CpsLinkBean;
import com.mm.weather.bean.FoJieRiBean;
import com.mm.weather.bean.HealthCookbookBean;
import com.mm.weather.bean.HealthHoursBean;
import com.mm.weather.bean.HealthTipBean;
import com.mm.weather.bean.LunarNewsBean;
import com.mm.weather.bean.ModuleTreeBean;
import com.mm.weather.bean.NewsBean;
import com.mm.weather.bean.ZeJiFragmentBean;
import com.mm.weather.bean.ZeJiListBean;
import com.mm.weather.model.MonthBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app server's API (base URL {@code AppConfig.tinyBaseUrl}), made through {@code HttpClient2.create}.
 * Every answer is a JSON object {@code {"error": 0, "message": "...", "data": ...}}, except {@link #getVoice}.
 */
public interface ModuleApi {

    /** Module switches and contents (mids 11 to 16), for ModuleConfigs.dispatchConfig. */
    @GET("module/tree")
    Observable<ModuleTreeBean<List<ModuleTreeBean.Data>>> getModuleTree();

    /** Weather for an adcode, or for "lng,lat" when adcode is empty (the other one is sent empty). */
    @GET("weather")
    Observable<CaiYWeatherBean<CaiYWeatherBean.Data>> getCaiYunWeather(@Query("alert") boolean alert, @Query("v") String version,
                                                                        @Query("type") String type, @Query("adcode") String adcode,
                                                                        @Query("jwd") String jwd, @Query("hourlysteps") String hourlySteps,
                                                                        @Query("dailysteps") String dailySteps);

    /** The same query as {@link #getCaiYunWeather}, used by the widgets and notification refresh. */
    @GET("weather")
    Observable<CaiYWeatherBean<CaiYWeatherBean.Data>> getWeather(@Query("alert") boolean alert, @Query("v") String version,
                                                                  @Query("type") String type, @Query("adcode") String adcode,
                                                                  @Query("jwd") String jwd, @Query("hourlysteps") String hourlySteps,
                                                                  @Query("dailysteps") String dailySteps);

    /** Speech audio for the text (voice broadcast). */
    @GET("voice")
    Observable<ResponseBody> getVoice(@Query("text") String text);

    /** Articles of one column. */
    @GET("article/list")
    Observable<ArticleBean<List<ArticleBean.Data>>> getArticles(@Query("typeid") String typeId, @Query("page") String page);

    /** Calendar month: holidays and working days. */
    @GET("calendar/month")
    Observable<MonthBean<MonthBean.DataBean>> getMonthData(@Query("type") String type, @Query("year") String year,
                                                           @Query("month") String month, @Query("lunar") String lunar);

    /** Buddhist festivals of a year. */
    @GET("calendar/festival")
    Observable<FoJieRiBean<List<FoJieRiBean.DataDTO>>> getFoJieRi(@Query("year") String year, @Query("name") String name,
                                                                  @Query("type") String type, @Query("key") String key);

    /** Almanac news: one column (typeid) with its article lists. */
    @GET("article/column")
    Observable<LunarNewsBean<LunarNewsBean.DataDTO>> getLunarNews(@Query("typeid") String typeId, @Query("num") String num,
                                                                  @Query("size") String size, @Query("key") String key);

    /** Auspicious days between two dates ("y-m-d") for one matter. */
    @GET("almanac/zeji")
    Observable<ZeJiFragmentBean<List<ZeJiFragmentBean.DataBean>>> getZeJi(@Query("start") String start, @Query("end") String end,
                                                                          @Query("word") String word);

    /** Uploads the push location tag; the answer carries the caller's IP and the tag. */
    @GET("push/tag")
    Observable<IpBean<IpBean.Bean>> requestIp(@Query("tag") String tag, @Query("ip") String ip);

    /** Latest version for a package. */
    @GET("app/update")
    Observable<CheckUpdateBean<CheckUpdateBean.DataBean>> checkUpdate(@Query("package") String packageName);

    /** A user's weather report at a place. */
    @FormUrlEncoded
    @POST("weather/report")
    Observable<Object> reportWeather(@Field("lon") String lon, @Field("lat") String lat, @Field("type") String type,
                                     @Field("level") String level);

    /** Deep link of a product; path is "/product/link". */
    @GET
    Observable<CpsLinkBean<CpsLinkBean.Data>> getLink(@Url String path, @Query("url") String url, @Query("ext") String ext,
                                                      @Query("link_type") String linkType);

    /** The same request as {@link #getLink} (shopping category pages). */
    @GET
    Observable<CpsLinkBean<CpsLinkBean.Data>> getProductLink(@Url String path, @Query("url") String url, @Query("ext") String ext,
                                                             @Query("link_type") String linkType);

    /** Product search by keyword; path is "/product/search". */
    @GET
    Observable<CpsGoodBean<CpsGoodBean.Data>> search(@Url String path, @Query("page") String page, @Query("size") String size,
                                                     @Query("keyword") String keyword);

    /** Products of one category; path is "/product/search". */
    @GET
    Observable<CpsGoodBean<CpsGoodBean.Data>> searchProducts(@Url String path, @Query("page") String page, @Query("size") String size,
                                                             @Query("type_id") String typeId, @Query("search_type") String searchType,
                                                             @Query("order_type") String orderType);

    /** News of one channel. */
    @GET("news/list")
    Observable<NewsBean<List<NewsBean.DataBean>>> getNews(@Query("code") String code, @Query("size") String size,
                                                          @Query("page") String page);

    /** The same request as {@link #getNews}. */
    @GET("news/list")
    Observable<NewsBean<List<NewsBean.DataBean>>> getNewsList(@Query("code") String code, @Query("size") String size,
                                                              @Query("page") String page);

    // For the presenters that are missing from the tree (HealthPresenter, CpsPresenter, the ZeJi list presenter):

    /** The matters one can pick auspicious days for, in groups (ZeJiNewActivity.showTeams). */
    @GET("almanac/zeji/words")
    Observable<ZeJiListBean> getZeJiWords();

    /** Shopping categories (CpsFragment.showCategories). */
    @GET("product/category")
    Observable<CpsCategoryBean> getCpsCategories();

    /** The day's shopping code the shopping tab copies to the clipboard. */
    @GET("product/koulin")
    Observable<CpsKouLinBean> getKouLin();

    /** The twelve two-hour periods, the current one first (health tab). */
    @GET("health/hours")
    Observable<HealthHoursBean<HealthHoursBean.DataBean>> getHealthHours();

    /** The day's fruit and food tip; date "yyyy-MM-dd" (empty = today). */
    @GET("health/tip")
    Observable<HealthTipBean<HealthTipBean.DataBean>> getHealthTip(@Query("date") String date);

    /** Health recipes, four a page. */
    @GET("health/cookbook")
    Observable<HealthCookbookBean<List<HealthCookbookBean.DataBean>>> getHealthCookbook(@Query("page") String page);
}
