package app.weather;

import android.os.Handler;
import android.os.Looper;

import contract.Weather40DayBasePresenter;

/**
 * Adds only a main-looper Handler on top of Weather40DayBasePresenter.
 */
public class Weather40DayPresenter extends Weather40DayBasePresenter {
    // 主线程 Handler
    public final Handler handler = new Handler(Looper.getMainLooper());
}
