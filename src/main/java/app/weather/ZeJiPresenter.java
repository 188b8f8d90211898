/*
 * Requests the entries for a given year, month and day and passes them to the view, which must be
 * a ZeJiNew2View for the cast in onNext to work. On success it shows the items and then stops the
 * loading state. On error it shows the error message as a tip. Only the success path calls
 * stopLoading.
 */
package app.weather;

import android.annotation.SuppressLint;

import api.ModuleApi;

import com.mm.weather.bean.ZeJiFragmentBean;

import contract.ZeJiBasePresenter;
import contract.ZeJiNew2View;

import http.HttpClient2;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ZeJiPresenter extends ZeJiBasePresenter {

    public void loadZeJi(String years, String months, String days) {
        HttpClient2.create(ModuleApi.class).getZeJi(years, months, days).subscribeWith(new Observer<ZeJiFragmentBean<List<ZeJiFragmentBean.DataBean>>>() {
            @Override
            public void onSubscribe(Disposable rxDisposable) {

            }

            @SuppressLint("CheckResult")
            @Override
            public void onNext(ZeJiFragmentBean<List<ZeJiFragmentBean.DataBean>> zeJiFragmentBeanZeJiFragmentBean) {
                ((ZeJiNew2View) view).showItems(zeJiFragmentBeanZeJiFragmentBean.getData());
                view.stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showErrorTip(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
