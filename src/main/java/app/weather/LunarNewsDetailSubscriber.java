/*
 * Second link of the lunar news chain. It receives the 10093 column, appends its list to the list
 * shared through LunarNewsSubscriber, and starts the 10090 request with a LunarNewsItemSubscriber
 * pointing back to it. An error here ends the chain silently, so the view is never called.
 */
package app.weather;

import android.annotation.SuppressLint;

import api.ModuleApi;

import com.mm.weather.bean.LunarNewsBean;

import http.HttpClient2;

import java.util.ArrayList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LunarNewsDetailSubscriber implements Observer<LunarNewsBean<LunarNewsBean.DataDTO>> {

        public final LunarNewsSubscriber outer;

        public LunarNewsDetailSubscriber(LunarNewsSubscriber outer) {
            this.outer = outer;
        }

        @Override
        public void onSubscribe(Disposable rxDisposable) {

        }

        @SuppressLint("CheckResult")
        @Override
        public void onNext(LunarNewsBean<LunarNewsBean.DataDTO> lunarNewsBean) {
            // Appending before the next request keeps the columns in request order.
            outer.list.add((ArrayList) lunarNewsBean.getData().getLists());
            HttpClient2.create(ModuleApi.class).getLunarNews("10090", "4", "10", outer.timeKey).subscribeWith(new LunarNewsItemSubscriber(this));
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }
