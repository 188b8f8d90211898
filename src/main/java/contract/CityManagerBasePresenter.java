package contract;

import com.mm.weather.model.CityManagerModel;

import mvp.BasePresenter;

/** Presenter base of the city manager screen: its view and model types. */
public class CityManagerBasePresenter extends BasePresenter<CityManagerView, CityManagerModel> {
}
