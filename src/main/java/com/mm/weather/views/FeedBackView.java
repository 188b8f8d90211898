/*
 * Callbacks a feedback view implements: loading with a title, errors, and submit failure or
 * success.
 */
package com.mm.weather.views;

import mvp.AirQualityView;

public interface FeedBackView extends AirQualityView {
    void showLoading(String title);

    @Override
    void stopLoading();

    @Override
    void showErrorTip(String msg);

    void onFeeBackFail(String msg);

    void onFeedBackSucess();
}
