package contract;

import com.mm.weather.model.LunarModel;

import mvp.BasePresenter;

/** Base of the calendar tab's presenter. */
public class CalendarBasePresenter extends BasePresenter<CalendarViewContract, LunarModel> {
}
