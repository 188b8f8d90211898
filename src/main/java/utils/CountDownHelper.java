package utils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * A seconds countdown on the main thread: once a second it reports the time left as two-digit
 * hours, minutes and seconds, and at zero it reports the end. Disposing the returned handle stops
 * it.
 */
public class CountDownHelper {

    public interface Listener {
        void onFinish();

        void onTick(String hours, String minutes, String seconds);
    }

    public Disposable start(final int seconds, final Listener listener) {
        final int total = Math.max(seconds, 0);
        return Observable.intervalRange(0, total + 1L, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(elapsed -> {
                    long left = total - elapsed;
                    if (left <= 0) {
                        listener.onFinish();
                    } else {
                        listener.onTick(two(left / 3600), two(left % 3600 / 60), two(left % 60));
                    }
                }, error -> {
                });
    }

    private static String two(long value) {
        return String.format(Locale.US, "%02d", value);
    }
}
