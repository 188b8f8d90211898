package app.weather;

import contract.BaseWeatherContract;

/**
 * Adds nothing; every member is inherited from BaseWeatherContract.
 */
public class BaseWeatherPresenter extends BaseWeatherContract {
}
