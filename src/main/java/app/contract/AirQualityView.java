package app.contract;

import mvp.BaseView;

/** The air-quality page as its presenter sees it. */
public interface AirQualityView extends BaseView {
}
