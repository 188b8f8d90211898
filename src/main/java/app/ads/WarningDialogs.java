/*
 * Shows a WarningDialog for a weather alert or for a plain title and text pair.
 */
package app.ads;

import android.app.Activity;

import com.mm.weather.bean.Weather.Alert;
import com.mm.weather.views.WarningDialog;

public class WarningDialogs {

    public static void showAlert(Activity activity, Alert.Content content) {
        new WarningDialog(activity, content).show();
    }

    public static void showWarning(Activity activity, String title, String text) {
        new WarningDialog(activity, title, text).show();
    }
}
