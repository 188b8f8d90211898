package app.weather;

import contract.AirQualityBasePresenter;

/**
 * Adds nothing; every member is inherited from AirQualityBasePresenter.
 */
public class AirQualityPresenter extends AirQualityBasePresenter {
}
