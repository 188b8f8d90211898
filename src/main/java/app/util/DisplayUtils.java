/*
 * Converts between dp and pixels and reads the screen width from the system-wide display metrics,
 * so no Context is needed.
 */
package app.util;

import android.content.res.Resources;

public class DisplayUtils {

    public static int dpToPx(float dp) {

        // Adding 0.5 before the int cast rounds positive results to nearest: 10 dp at density 2.75
        // is 27.5, which becomes 28.
        return (int) (dp  * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(float px) {

        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
