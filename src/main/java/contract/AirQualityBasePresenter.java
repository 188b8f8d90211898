package contract;

import app.contract.AirQualityView;
import com.mm.weather.model.CityAirModel;

import mvp.BasePresenter;

/** The presenter base of the air-quality page. */
public class AirQualityBasePresenter extends BasePresenter<AirQualityView, CityAirModel> {
}
