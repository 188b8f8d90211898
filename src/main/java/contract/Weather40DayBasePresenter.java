package contract;

import app.view.Weather40DayView;
import com.mm.weather.model.Weather40DayModel;

import mvp.BasePresenter;

/** The presenter base of the 40-day page. */
public class Weather40DayBasePresenter extends BasePresenter<Weather40DayView, Weather40DayModel> {
}
