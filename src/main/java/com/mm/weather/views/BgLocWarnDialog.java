/*
 * A modal dialog that shows a title over a fixed layout and has one confirm button. Tapping it
 * stores the "agreedBgLoc" flag as true, closes the dialog and calls the listener's onOK. The
 * dialog cannot be cancelled by back or outside taps. After showing, its width is set to a fixed
 * fraction of the screen width.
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

import app.util.ScreenUtils;
import app.ads.SharedDataStore;

public class BgLocWarnDialog extends Dialog {

    private Context context;
    private String title;
    private OnConfirmListener listener;

    public interface OnConfirmListener{
        void onOK();
    }

    public BgLocWarnDialog(Context context, String title
            , OnConfirmListener listener) {
        super(context, R.style.styleDialog);

        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            View rootView = LayoutInflater.from(context).inflate(R.layout.layout_loc_warning, null);

            ((TextView)rootView.findViewById(R.id.title_tv)).setText(title);

            // Requires a non-null listener; the flag is saved and the dialog dismissed before onOK
            // runs.
            rootView.findViewById(R.id.ok_tv).setOnClickListener(v -> {

                SharedDataStore.getInstance().setBoolean(
                        "agreedBgLoc", true);
                dismiss();

                listener.onOK();

            });

            setContentView(rootView);

            // Confirm is the only button in the layout, so the dialog closes only through it or by
            // code calling dismiss.
            setCancelable(false);
            setCanceledOnTouchOutside(false);

            Window dialogWindow = getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(layoutParams);

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void show() {
        super.show();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // This runs after onCreate, so it replaces the MATCH_PARENT width set there. The product
        // is taken before the integer division: a 1080 px screen gives 1080*295/375 = 849.
        lp.width = ScreenUtils.getScreenWidth(context)* (375 - 40 * 2) / 375; // 宽度设置为屏幕宽度的295/375
        getWindow().setAttributes(lp);
    }
}
