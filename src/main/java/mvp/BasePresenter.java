package mvp;

import android.app.Activity;

/**
 * The presenter side of the MVP screens: the screen hands itself (the view) and its model in through
 * attach; the contract bases in the contract package fix the two types.
 */
public class BasePresenter<V, M> {
    public Activity activity;
    public V view;
    public M model;

    public void attach(V view, M model) {
        this.view = view;
        this.model = model;
    }

    public void attachView(V view, M model) {
        attach(view, model);
    }

    public void detachView() {
        view = null;
    }
}
