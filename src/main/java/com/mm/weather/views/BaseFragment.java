package com.mm.weather.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.util.GenericUtils;
import model.BaseModel;
import mvp.BasePresenter;

/**
 * Base of the MVP fragments, the twin of LazyFragment for screens that build their view themselves:
 * the presenter and model from the type arguments, the view from getLayoutResource(), then
 * initPresenter() and initView().
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {
    public Activity mActivity;
    public View rootView;
    public T mPresenter;
    public E mModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        if (rootView == null) {
            rootView = getLayoutResource();
        }
        mPresenter = (T) GenericUtils.getTypeInstance(this, 0);
        mModel = (E) GenericUtils.getTypeInstance(this, 1);
        if (mPresenter != null) {
            mPresenter.activity = mActivity;
        }
        initPresenter();
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public abstract View getLayoutResource();

    public void initPresenter() {
    }

    public void initView() {
    }
}
