/*
 * Modal dialog that shows a title and content text taken from one of two life-service item types.
 * Each constructor stores one of them, and onCreate fills the texts from whichever is set and
 * wires the OK button to dismiss. The back key and outside taps do not close it. show narrows the
 * window to 295/375 of the screen width after the parent class has created and shown it.
 */
package com.mm.weather.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mm.aweather.R;

import app.util.ScreenUtils;

public class LifeServiceDialog extends Dialog {
    private Context context;
    private LifeServicesViewLayout.LifeService lifeService;
    /**
     * Only one of lifeService and lifeService2 is set, depending on the constructor used.
     */
    private LifeServicesViewLayout2.LifeService lifeService2;

    public LifeServiceDialog(Context context, LifeServicesViewLayout.LifeService lifeService) {
        super(context, R.style.styleDialog);
        this.context = context;
        this.lifeService = lifeService;
    }

    public LifeServiceDialog(Context context, LifeServicesViewLayout2.LifeService lifeService) {
        super(context, R.style.styleDialog);
        this.context = context;
        this.lifeService2 = lifeService;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_life_service,null);
        TextView titleTextView = (TextView) inflate.findViewById(R.id.title_tv);
        TextView contentTextView = (TextView) inflate.findViewById(R.id.content_tv);
        // The first item type is checked first; if neither is set, both texts keep the layout's
        // own content.
        if(lifeService!=null){
            titleTextView.setText(lifeService.text2);
            contentTextView.setText(lifeService.text3);
        }else if(lifeService2!=null){
            titleTextView.setText(lifeService2.text2);
            contentTextView.setText(lifeService2.text3);
        }

        inflate.findViewById(R.id.ok_tv).setOnClickListener(v -> {
            dismiss();
        });
        setContentView(inflate);
        // With cancel and outside-touch dismissal off, the OK button is the only way to close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is MATCH_PARENT here and is replaced in show.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(attributes);
    }

    @Override
    public void show() {
        // super.show runs onCreate on first display, which resets the width, so the narrower width
        // must be set afterwards.
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Integer arithmetic: a 1080px screen gives 1080 * 295 / 375 = 849px.
        int width = screenWidth*295/375;
        attributes.width = width;
        getWindow().setAttributes(attributes);
    }
}
