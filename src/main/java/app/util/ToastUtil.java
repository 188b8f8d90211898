package app.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.mm.weather.AppContext;

/**
 * Shows a short text toast on the application context, from any thread: off the main thread the
 * toast is posted to it.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /** @param duration {@link Toast#LENGTH_SHORT} (0) or {@link Toast#LENGTH_LONG} (1) */
    public static void show(final String text, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContext.getContext(), text, duration).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppContext.getContext(), text, duration).show();
                }
            });
        }
    }

    public static void showWithDuration(String text, int duration) {
        show(text, duration);
    }

    public static void showText(String text) {
        show(text, Toast.LENGTH_SHORT);
    }
}
