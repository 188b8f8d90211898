package app.weather;

import contract.CityManagerBasePresenter;

/**
 * Adds nothing; every member is inherited from CityManagerBasePresenter.
 */
public class CityManagerPresenter extends CityManagerBasePresenter {
}
