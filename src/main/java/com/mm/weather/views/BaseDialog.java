/*
 * A Dialog that keeps the view it inflates from a layout resource in rootView, so subclasses can
 * look up child views after setting content; the other overrides pass straight through to Dialog.
 */
package com.mm.weather.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BaseDialog extends Dialog {

    protected View rootView;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent means layout params on the layout's root are not resolved
        // against a parent. rootView is assigned before the View overload runs, and stays null if
        // only setContentView(View) is called.
        setContentView(rootView = View.inflate(getContext(), layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void show() {
        super.show();
    }

}
