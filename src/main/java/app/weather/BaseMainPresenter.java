/*
 * Concrete presenter for the main screen; it adds nothing to MainBasePresenter.
 */
package app.weather;

import contract.MainBasePresenter;

public class BaseMainPresenter extends MainBasePresenter {
}
