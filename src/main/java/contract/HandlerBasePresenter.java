package contract;

import app.view.AirQualityView;
import com.mm.weather.model.Weather40DayModel;

import mvp.BasePresenter;

/** The presenter base of the 40-day page. */
public class HandlerBasePresenter extends BasePresenter<AirQualityView, Weather40DayModel> {
}
