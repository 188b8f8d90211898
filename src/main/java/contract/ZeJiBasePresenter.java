package contract;

import com.mm.weather.model.ZeJiFragmentModel;

import mvp.BasePresenter;

/** Base of the auspicious-day list presenter. */
public class ZeJiBasePresenter extends BasePresenter<ZeJiBaseView, ZeJiFragmentModel> {
}
