/*
 * Shows a modal dialog with a title, an HTML-formatted message rendered with a custom tag handler,
 * an action button wired to the caller's listener, and a cancel button that dismisses. The
 * setContentView override inflates the layout and keeps it in rootView, so every view lookup in
 * the constructor depends on that call coming first.
 */
package com.mm.weather.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.aweather.R;

import app.ads.FontTagHandler;

public class DialogComboAward extends Dialog {

    private TextView count_tv1;
    private TextView count_tv2;
    private TextView count_tv3;
    private TextView count_tv4;
    private TextView count_tv5;
    private TextView count_tv6;
    private TextView count_tv7;
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv4;
    private ImageView iv5;
    private ImageView iv6;
    private ImageView iv7;
    private ImageView iv7_big;
    private TextView title1;
    private TextView title2;
    private Context mContext;
    private TextView message_title;
    private TextView message_tv;
    private Button close;
    private Button cancel;
    protected View rootView;
    private ViewGroup mAdContainer;
    private String adId = "";
    private float adMargin = 22;

    public interface LightListener {
        void onCallback(String title1, String title2, String msg1, String msg2, String msg3);
    }

    public DialogComboAward(Context context, String title, String msg, String btnText,
                            View.OnClickListener listener) {
        super(context, R.style.custom_dialog);
        mContext = context;
        // Must precede the lookups below, since rootView is only set by the overridden
        // setContentView.
        setContentView(R.layout.dialog_combo_award);
        mAdContainer = rootView.findViewById(R.id.ad_container);
        message_title = rootView.findViewById(R.id.dialog_message_title);
        message_tv = rootView.findViewById(R.id.dialog_message_tv);

        message_title.setText(title);

        // No image getter is passed, so only text markup is rendered; tags the framework does not
        // handle go to FontTagHandler.
        message_tv.setText(Html.fromHtml(msg, null, new FontTagHandler("myfont")));
        close = rootView.findViewById(R.id.close);
        close.setText(btnText);
        // The action button runs only the caller's listener; closing the dialog on that path is
        // left to the listener.
        close.setOnClickListener(listener);

        cancel = (Button) rootView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    public void setContentView(int layoutResID) {
        rootView = View.inflate(getContext(), layoutResID, null);
        super.setContentView(rootView);
    }

    @Override
    public void show() {
        // Skips showing while the owning Activity is finishing, since its window can no longer
        // host the dialog; otherwise shows normally.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
        } else {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
