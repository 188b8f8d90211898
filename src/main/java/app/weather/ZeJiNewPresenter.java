package app.weather;

import com.mm.weather.bean.ZeJiListBean;
import com.mm.weather.model.ZeJiModel;

import api.ModuleApi;
import app.view.ZeJiNewView;
import http.HttpClient2;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import mvp.BasePresenter;

/** Loads the groups of matters for the auspicious-day screen (ZeJiNewActivity). */
public class ZeJiNewPresenter extends BasePresenter<ZeJiNewView, ZeJiModel> {

    public void loadTeams() {
        HttpClient2.create(ModuleApi.class).getZeJiWords().subscribe(new Observer<ZeJiListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ZeJiListBean bean) {
                if (view == null) {
                    return;
                }
                view.showTeams(bean.getData());
                view.stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showErrorTip(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
