package app.weather;

import android.annotation.SuppressLint;

import com.mm.weather.bean.LunarNewsBean;

import contract.CalendarDataView;

import java.util.ArrayList;

import s8.s_2;

/**
 * Last link: it appends the third column, then hands the whole list to the view.
 */
public class LunarNewsItemSubscriber implements s_2<LunarNewsBean<LunarNewsBean.DataDTO>> {

        public final LunarNewsDetailSubscriber detail;

        public LunarNewsItemSubscriber(LunarNewsDetailSubscriber detail) {
            this.detail = detail;
        }

        @Override
        public void onSubscribe(v8.b_2 rxDisposable) {

        }

        @SuppressLint("CheckResult")
        @Override
        public void onNext(LunarNewsBean<LunarNewsBean.DataDTO> lunarNewsBean) {
            // The view must be a CalendarDataView. It receives the same list instance that the
            // whole chain filled.
            detail.outer.list.add((ArrayList) lunarNewsBean.getData().getLists());
            ((CalendarDataView)detail.outer.presenter.view).showLunarNews(detail.outer.list);
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }
