/*
 * Base fragment typed by a presenter and a model, which runs setup hooks in a fixed order.
 * onCreateView inflates the layout once and keeps it across view recreation, then builds the file
 * cache, a fresh RxManager and presenter and model instances. It then calls initPresenter, then
 * initView, and pushes the title bar below the status bar. The first onResume calls
 * onFragmentFirstVisible and then initEvent, and onDestroyView detaches the presenter and
 * unsubscribes everything.
 */
package com.mm.weather.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.mm.aweather.R;

import model.BaseModel;
import mvp.BasePresenter;
import app.base.RxManager;
import com.mm.weather.AppContext;
import com.mm.common.utils.BarUtils;
import app.util.FileCache;
import app.util.GenericUtils;

/**
 * 懒加载
 *
 */
public abstract class LazyFragment<T extends BasePresenter,E extends BaseModel> extends Fragment {

    /**
     * True until the first onResume, so the first-visible hooks run once per fragment instance.
     */
    protected boolean isFirstLoad = true;
    public Activity mActivity;
    public RxManager mRxManager;
    public View rootView;
    public T mPresenter;
    public E mModel;
    protected ProgressBar loading;

    public FileCache mACache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before onCreateView, which needs it to inflate.
        this.mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The existing root is reused when the view is recreated, but the hooks below still run
        // again.
        if (rootView == null) {
             rootView = LayoutInflater.from(mActivity).inflate(getContentViewId(), null);
        }

        // This is null if the layout has no view with this id.
        loading = (ProgressBar) rootView.findViewById(R.id.loading);

        mACache = FileCache.getDefault(AppContext.getContext());//获得缓存实例

        mRxManager=new RxManager();

        // Index 0 and index 1 follow the order of the type parameters T and E; only the presenter
        // is null-checked here.
        mPresenter = (T) GenericUtils.getTypeInstance(this, 0);
        mModel = (E) GenericUtils.getTypeInstance(this, 1);
        if (mPresenter != null) {
            mPresenter.activity = this.getActivity();
        }

        initPresenter();

        initView();

        setTitleMarginTop();

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            onFragmentFirstVisible();
            initEvent();
            isFirstLoad = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter!=null) {
            mPresenter.detachView();
        }
        // Each onCreateView creates a new RxManager, so this clears only the subscriptions of the
        // view being destroyed.
        mRxManager.unsubscribeAll();
    }

    public void initPresenter(){
    }

    public void initView(){
    }

    public void initEvent(){
    }

    /**
     * 设置布局
     * @return 布局文件
     */
    public abstract int getContentViewId();

    /**
     * 首次可见初始化
     */
    public void onFragmentFirstVisible(){}

    private void setTitleMarginTop(){
        try{
            // The id is looked up by its name, "title_bar". If a layout lacks it, titleBar is null
            // and nothing changes.
            int titleId = this.getResources().getIdentifier("title_bar", "id",
                    mActivity.getPackageName());
            View titleBar = rootView.findViewById(titleId);
            if (null != titleBar) {
                ViewGroup.LayoutParams params = titleBar.getLayoutParams();
                // Only RelativeLayout and LinearLayout params get the status bar height as top
                // margin; other parent types keep their margin.
                if (params instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) params).topMargin = BarUtils
                            .getStatusBarHeight(getContext());
                } else if (params instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) params).topMargin = BarUtils
                            .getStatusBarHeight(getContext());
                }
                titleBar.setLayoutParams(params);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
