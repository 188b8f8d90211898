package app.weather;

import android.os.Handler;
import android.os.Looper;

import contract.HandlerBasePresenter;

/**
 * Adds only a main-looper Handler on top of HandlerBasePresenter.
 */
public class BaseHandlerPresenter extends HandlerBasePresenter {
    // 主线程 Handler
    public final Handler handler = new Handler(Looper.getMainLooper());
}
