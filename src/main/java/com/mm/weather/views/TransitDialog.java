/*
 * A dialog using the transit_dialog style that shows the dialog_transit layout. showDialog and
 * hideDialog wrap show and dismiss.
 */
package com.mm.weather.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.mm.aweather.R;

public class TransitDialog  extends Dialog {
    private Context mContext;

    public TransitDialog(Context context) {
        super(context, R.style.transit_dialog);
        mContext = context;
    }

    private void initView() {
        // Runs from onCreate after the layout is set. Neither the back key nor a tap outside
        // closes the dialog, so it stays until dismiss is called, for example through hideDialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    public void hideDialog(){
        if(mContext == null){
            return;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_transit);
        initView();
    }

    public void showDialog() {
        show();
    }
}
