package com.mm.weather.views;

import android.content.Context;
import android.os.Bundle;

import com.mm.weather.activity.BaseActivity2;

import app.util.GenericUtils;
import model.BaseModel;
import mvp.BasePresenter;

/**
 * Base of the MVP activities: the presenter and model are made from the type arguments, then the
 * layout from getLayoutId(), then initPresenter() and initView().
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends BaseActivity2 {
    public T mPresenter;
    public E mModel;
    public Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mPresenter = (T) GenericUtils.getTypeInstance(this, 0);
        mModel = (E) GenericUtils.getTypeInstance(this, 1);
        if (mPresenter != null) {
            mPresenter.activity = this;
        }
        setContentView(getLayoutId());
        initPresenter();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public abstract android.view.View getLayoutId();

    public void initPresenter() {
    }

    public void initView() {
    }
}
