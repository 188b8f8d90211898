/*
 * Last link of the lunar news chain. It appends the 10090 column to the shared list and hands the
 * whole list, now three entries long, to the calendar view. It reaches the list and the presenter
 * through the detail subscriber's outer reference. An error skips the view call.
 */
package app.weather;

import android.annotation.SuppressLint;

import com.mm.weather.bean.LunarNewsBean;


import java.util.ArrayList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LunarNewsItemSubscriber implements Observer<LunarNewsBean<LunarNewsBean.DataDTO>> {

        public final LunarNewsDetailSubscriber detail;

        public LunarNewsItemSubscriber(LunarNewsDetailSubscriber detail) {
            this.detail = detail;
        }

        @Override
        public void onSubscribe(Disposable rxDisposable) {

        }

        @SuppressLint("CheckResult")
        @Override
        public void onNext(LunarNewsBean<LunarNewsBean.DataDTO> lunarNewsBean) {
            detail.outer.list.add((ArrayList) lunarNewsBean.getData().getLists());
            detail.outer.presenter.view.onNewsLoaded(detail.outer.list);
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }
