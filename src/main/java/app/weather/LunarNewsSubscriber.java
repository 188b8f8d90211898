/*
 * First link of the lunar news chain started by CalendarPresenter.loadLunarNews. It holds the
 * presenter, the shared result list and the time key, which the later links read through their
 * outer references. Its onNext stores the 10094 column and starts the 10093 request. Its onError
 * only logs, so the view is not called.
 */
package app.weather;

import android.annotation.SuppressLint;

import api.ModuleApi;

import com.haibin.calendarview.LogUtils;
import com.mm.weather.bean.LunarNewsBean;

import http.HttpClient2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LunarNewsSubscriber implements Observer<LunarNewsBean<LunarNewsBean.DataDTO>> {

    public final CalendarPresenter presenter;
    public final List list;
    public final String timeKey;

    public LunarNewsSubscriber(CalendarPresenter presenter, List list, String timeKey) {
        this.presenter = presenter;
        this.list = list;
        this.timeKey = timeKey;
    }

    @Override
    public void onSubscribe(Disposable rxDisposable) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void onNext(LunarNewsBean<LunarNewsBean.DataDTO> lunarNewsBean) {
        LogUtils.e("onNext.....lunarNewsBean == " + lunarNewsBean.getData().getLists());
        // The raw cast needs the data list to be an ArrayList. Adding it before the next request
        // keeps the columns in request order.
        list.add((ArrayList) lunarNewsBean.getData().getLists());
        HttpClient2.create(ModuleApi.class).getLunarNews("10093", "4", "10", timeKey).subscribeWith(new LunarNewsDetailSubscriber(this));
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtils.e("onError.....throwable ==" + throwable);
    }

    @Override
    public void onComplete() {

    }
}
