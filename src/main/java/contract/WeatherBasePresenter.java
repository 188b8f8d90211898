package contract;

import android.content.Context;

import model.BaseModel;
import mvp.BasePresenter;

/** Base of app.weather.WeatherPresenter; context is the page's context, used for the notification. */
public class WeatherBasePresenter extends BasePresenter<WeatherArticleView, BaseModel> {
    public Context context;
}
