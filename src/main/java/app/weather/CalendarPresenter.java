/*
 * Fetches calendar data for the view: month data, a festival list for a year, and a lunar news
 * list, each requested through HttpClient2 and delivered to the view from onNext. The news list
 * comes from a chain of three requests run by LunarNewsSubscriber, LunarNewsDetailSubscriber and
 * LunarNewsItemSubscriber. These share one list and one time key, and the view is called only
 * after the third answer. showLunarDate converts a solar date locally and makes no request. Failed
 * requests are dropped without calling the view.
 */
package app.weather;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import api.ModuleApi;

import app.util.TimeStampUtil;

import com.haibin.calendarview.LunarUtil;
import com.mm.weather.bean.FoJieRiBean;
import com.mm.weather.model.MonthBean;

import contract.CalendarBasePresenter;

import http.HttpClient2;

import java.util.ArrayList;
import java.util.List;

import lunar.ChineseDate;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CalendarPresenter extends CalendarBasePresenter {

    public final Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Year and month go to the request as decimal strings. Only onNext reaches the view, so a
     * failed request leaves the view unchanged.
     */
    public void loadMonth(int year, int month) {
        HttpClient2.create(ModuleApi.class)
                .getMonthData("1", year + "", month + "", "0")
                .subscribeWith(new Observer<MonthBean<MonthBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable rxDisposable) {
                    }

                    @SuppressLint("CheckResult")
                    @Override
                    public void onNext(MonthBean<MonthBean.DataBean> monthBeanMonthBean) {
                        view.onMonthData(monthBeanMonthBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadBuddhistFestivals(String year) {
        // Keeps the first eight characters of the epoch-second count. With ten-digit seconds such
        // as 1234567890 the text is 12345678, so it stays the same for 100 seconds. The key
        // derived from it is sent with the request.
        String subTimeStampStr = String.valueOf(System.currentTimeMillis() / 1000).subSequence(0, 8).toString();
        String timeKey = TimeStampUtil.createKey(subTimeStampStr);
        HttpClient2.create(ModuleApi.class).getFoJieRi(year, "佛历大全", "0", timeKey).subscribeWith(new Observer<FoJieRiBean<List<FoJieRiBean.DataDTO>>>() {
            @Override
            public void onSubscribe(Disposable rxDisposable) {
            }

            @SuppressLint("CheckResult")
            @Override
            public void onNext(FoJieRiBean<List<FoJieRiBean.DataDTO>> foJieRiBeanFoJieRiBean) {
                // The cast needs the parsed list to be an ArrayList at run time.
                view.onFoJieRiLoaded((ArrayList<FoJieRiBean.DataDTO>) foJieRiBeanFoJieRiBean.getData());
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void loadLunarNews() {
        // Every subscriber of the chain shares this one list. It ends with three entries in
        // request order: the 10094 column, then 10093, then 10090.
        ArrayList list = new ArrayList<>();
        String subTimeStampStr = String.valueOf(System.currentTimeMillis() / 1000).subSequence(0, 8).toString();
        String timeKey = TimeStampUtil.createKey(subTimeStampStr);
        // 依次请求三个栏目，全部返回后交给界面
        HttpClient2.create(ModuleApi.class).getLunarNews("10094", "4", "10", timeKey).subscribeWith(new LunarNewsSubscriber(this, list, timeKey));

    }

    /**
     * The lunar result holds year, month, day and the leap flag in that order. Any conversion failure is logged,
     * and the view is then not called.
     */
    public void showLunarDate(int year, int month, int day) {
        ChineseDate chineseDate = null;
        try {
            int result[] = LunarUtil.solarToLunar(year, month, day);
            // A leap month goes in negative (result[3] is 1 in a leap month), as fromLunar expects.
            chineseDate = ChineseDate.fromLunar(result[0], result[3] == 1 ? -result[1] : result[1], result[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null here means the conversion threw, so the view gets no call.
        if (chineseDate != null) {
            view.onLunarInfo(chineseDate);
        }

    }

}
