/*
 * Shows a weather warning popup in one of two modes. In the first, an Alert.Content supplies a
 * code that gives the colour name and description. In the second, a plain title is parsed for them
 * and a separate string is the body. onCreate inflates the layout, builds the heading from
 * description, colour and a fixed suffix, tints the header and circle by colour, and makes the OK
 * button dismiss. Back and outside taps do not close it, and show narrows its width to a share of
 * the screen.
 */
package com.mm.weather.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mm.aweather.R;
import com.mm.weather.bean.Weather.Alert;

import app.util.ScreenUtils;

import util.WeatherUtils;

public class WarningDialog extends Dialog {
    private Alert.Content content;
    private Context context;

    private String title;
    private String contentStr;

    public WarningDialog(Context context, Alert.Content content) {
        super(context, R.style.styleDialog);

        this.content = content;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            View rootView = LayoutInflater.from(context).inflate(R.layout.layout_weather_warning, null);
            String colorName = null;
            String desc = null;
            // content is null when the title-and-text constructor was used, or when null was
            // passed. In that case the colour and description come from title instead of a code.
            if (content != null) {
                colorName = WeatherUtils.colorNameFromCode(content.getCode());
                desc = WeatherUtils.weatherDescFromCode(content.getCode());
            } else {
                colorName = WeatherUtils.colorNameFromText(title);
                desc = WeatherUtils.weatherDescFromText(title);
            }

            TextView titleTv = rootView.findViewById(R.id.title_tv);
            titleTv.setText(desc + colorName + "预警");
            TextView contentTv = rootView.findViewById(R.id.content_tv);
            if (content != null) {
                contentTv.setText(content.getDescription());
            } else {
                contentTv.setText(contentStr);
            }

            rootView.findViewById(R.id.bg).setBackground(WeatherUtils.topRoundedBackground(colorName));
            rootView.findViewById(R.id.circle_view).setBackground(WeatherUtils.backgroundWithStroke(colorName, true));

            rootView.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Cancel flags and window attributes are applied after the content view. The
            // MATCH_PARENT width set here is replaced in show once super.show has run.
            setContentView(rootView);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            Window window = this.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show, which creates the dialog on the first call and so has already
        // applied the onCreate width that this overrides.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Keeps 295 of every 375 units of width, a 40-unit margin on each side of a 375-wide
        // design. On a 1080 px screen, 1080 * 295 / 375 = 849 px. Multiplying before dividing
        // keeps the integer result precise.
        attributes.width = ScreenUtils.getScreenWidth(context) * (375 - 40 * 2) / 375;
        getWindow().setAttributes(attributes);
    }

    /**
     * Text mode leaves content null, so onCreate takes the colour and description from title and
     * shows this string as the body.
     */
    public WarningDialog(Context context, String title, String content) {
        super(context, R.style.styleDialog);

        this.context = context;
        this.title = title;
        this.contentStr = content;
    }
}
