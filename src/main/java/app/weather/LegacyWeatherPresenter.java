package app.weather;

import contract.LegacyBasePresenter;

/**
 * Adds nothing; every member is inherited from LegacyBasePresenter.
 */
public class LegacyWeatherPresenter extends LegacyBasePresenter {
}
