/*
 * Looks up the city manager screen's nine views under a given root view and stores them in the
 * activity's fields, then clears those fields on unbind. The constructor must run on the UI thread
 * and assigns the fields in the order shown. Unbind may be called once; after that the activity's
 * view fields are null.
 */
package com.mm.weather.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mm.aweather.R;
import com.mm.weather.views.LoadingView;

public class CityManagerActivity_ViewBinding implements Unbinder {
  private CityManagerActivity target;

  /**
   * Each lookup throws an exception naming the field if the id is absent under source or the view
   * has another type, so a layout that drops one of these ids fails here.
   */
  @UiThread
  public CityManagerActivity_ViewBinding(CityManagerActivity target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mAddCityTv = Utils.findRequiredViewAsType(source, R.id.add_city_tv, "field 'mAddCityTv'", TextView.class);
    // These three are kept as plain View references, so no type check is made on them.
    target.mBottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");
    target.mLocateView = Utils.findRequiredView(source, R.id.locate_view, "field 'mLocateView'");
    target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityManagerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mBackIv = null;
    target.mRecyclerView = null;
    target.mLoadingView = null;
    target.mAddCityTv = null;
    target.mBottomView = null;
    target.mLocateView = null;
    target.mContentView = null;
    target.mRightTv = null;
  }
}
