/*
 * Collects feedback text, an optional contact and up to five images, then passes them to the
 * presenter. Image slots open one at a time: filling a slot reveals the next one. On submit,
 * device details are serialised to JSON and placed ahead of the text. The submission goes under
 * the user id, or under the device id after a phone-state permission request. The presenter
 * reports back through onFeeBackFail or onFeedBackSucess, and both clear the submitting flag and
 * hide the progress bar.
 */
package com.mm.weather.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.ToastManage;
import com.mm.aweather.R;
import com.mm.weather.AppContext;
import com.mm.weather.bean.PhoneInfo;
import com.mm.weather.model.FeedbackModel;
import com.mm.weather.views.BaseActivity;

import app.binding.FeedbackBinding;
import util.ActivityChecker;
import app.util.ToastUtil;
import app.weather.FeedbackPresenter;

import contract.FeedbackView;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter, FeedbackModel> implements FeedbackView {
    public FeedbackBinding binding;
    /**
     * One compressed image path per slot. An empty string means the slot has no image, and
     * submitFeedback skips it.
     */
    public String[] imagePaths = {"", "", "", "", ""};
    /**
     * Slot views, in the same order as imagePaths.
     */
    public ImageView[] imageViews;
    /**
     * Slot that the next picker result fills; onViewClick sets it before calling pickImage.
     */
    public int selectedIndex;
    /**
     * True while a submission is in flight.
     */
    public boolean submitting;

    private Context getContext() {
        return this;
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    public void finish() {
        super.finish();
    }

    @Override 
    public Activity getActivity() {
        return this;
    }

    /**
     * Returns the inflated root view rather than a layout id, so binding must exist before this is
     * called.
     */
    @Override 
    public View getLayoutId() {
        return binding.getRoot();
    }

    @Override 
    public void initPresenter() {
        mPresenter.attach(this, mModel);
    }

    @Override 
    public void initView() {
        ((TextView) binding.getRoot().findViewById(R.id.title_tv)).setText("你提我改");
        binding.getRoot().findViewById(R.id.back_iv).setOnClickListener(this::onBackClick);
        // The window pans to keep the focused field above the keyboard instead of resizing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        imageViews = new ImageView[]{binding.image1, binding.image2, binding.image3, binding.image4, binding.image5};
        binding.submit.setOnClickListener(this::onViewClick);
        binding.image1.setOnClickListener(this::onViewClick);
        binding.image2.setOnClickListener(this::onViewClick);
        binding.image3.setOnClickListener(this::onViewClick);
        binding.image4.setOnClickListener(this::onViewClick);
        binding.image5.setOnClickListener(this::onViewClick);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The request code must match the one the picker was started with.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // Only the first returned item is used. Its compressed path is both shown in the slot
            // and stored for submission.
            String compressPath = PictureSelector.obtainMultipleResult(intent).get(0).getCompressPath();
            Glide.with(getContext()).load(compressPath).centerCrop().placeholder(R.drawable.ic_picture_default).into(imageViews[selectedIndex]);
            imagePaths[selectedIndex] = compressPath;
            // Reveals the next slot; for example, filling index 1 makes index 2 visible. Filling
            // the last slot reveals nothing.
            if (selectedIndex + 1 < imageViews.length) {
                ImageView imageView = imageViews[selectedIndex + 1];
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override 
    public void onCreate(Bundle bundle) {
        // Inflated before super.onCreate, because getLayoutId reads binding.
        binding = FeedbackBinding.inflate(getLayoutInflater());
        super.onCreate(bundle);
    }

    /**
     * Falls back to a stock failure message when no text is passed in.
     */
    public void onFeeBackFail(String str) {
        submitting = false;
        binding.progressBar.setVisibility(View.GONE);
        if (TextUtils.isEmpty(str)) {
            str = getString(R.string.failed_to_send);
        }
        ToastUtil.show(str);
    }

    /**
     * Resets the form: both text fields are cleared, every path is emptied, each slot shows the
     * placeholder, and all slots except the first are hidden again.
     */
    public void onFeedBackSucess() {
        submitting = false;
        binding.progressBar.setVisibility(View.GONE);
        binding.feedbackContent.setText("");
        binding.contactEt.setText("");
        imagePaths = new String[]{"", "", "", "", ""};
        for (int i = 0; i < imageViews.length; i++) {
            ImageView imageView = imageViews[i];
            if (i != 0) {
                imageView.setVisibility(View.INVISIBLE);
            }
            imageView.setImageResource(R.drawable.ic_picture_default);
        }
        ToastUtil.show(getString(R.string.feedback_successfully));
    }

    /**
     * Each image view sets its slot index and then opens the picker. Submit needs text that is not
     * blank after trimming.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image1 :
                selectedIndex = 0;
                pickImage();
                return;
            case R.id.image2 :
                selectedIndex = 1;
                pickImage();
                return;
            case R.id.image3 :
                selectedIndex = 2;
                pickImage();
                return;
            case R.id.image4 :
                selectedIndex = 3;
                pickImage();
                return;
            case R.id.image5 :
                selectedIndex = 4;
                pickImage();
                return;
            case R.id.submit :
                String trim = binding.feedbackContent.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtil.show(getString(R.string.please_input_the_feedback_first));
                    return;
                } else {
                    submitFeedback(trim);
                    return;
                }
            default :
        }
    }

    /**
     * If storage read access is already granted, the picker opens at once. Otherwise, a dialog
     * anchored to the bottom of the screen is shown first, and its confirm button requests the
     * permission.
     */
    public final void pickImage() {
        if (new RxPermissions(this).isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            mPresenter.openPictureSelector();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View inflate = View.inflate(this, R.layout.alert_dialog_store, null);
        builder.setView(inflate);
        final AlertDialog create = builder.create();
        inflate.findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                create.dismiss();
                try {
                    // The picker opens only when the request emits true; errors and completion are
                    // ignored.
                    new RxPermissions(FeedbackActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                        public void onComplete() {
                        }

                        public void onError(Throwable th) {
                        }

                        public void onNext(Boolean bool) {
                            if (bool) {
                                mPresenter.openPictureSelector();
                            } else {
                                ToastManage.s(mContext, "获取权限失败");
                            }
                        }

                        public void onSubscribe(Disposable disposable) {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Touching outside the dialog does not close it, but the back key does.
        create.setCanceledOnTouchOutside(false);
        create.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Returning false lets the dialog's default key handling run too.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialogInterface.dismiss();
                }
                return false;
            }
        });
        create.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        create.getWindow().setGravity(Gravity.BOTTOM);
        create.show();
    }

    public final void submitFeedback(String str) {
        // submitting blocks repeat submissions until onFeeBackFail, onFeedBackSucess or a denied
        // permission clears it.
        if (!submitting) {
            submitting = true;
            binding.progressBar.setVisibility(View.VISIBLE);
            // Only non-empty paths are sent; for example, images in the first and third slots give
            // a two-item list.
            ArrayList pathList = new ArrayList();
            for (String path : imagePaths) {
                if (!TextUtils.isEmpty(path)) {
                    pathList.add(path);
                }
            }
            PhoneInfo phoneInfo = new PhoneInfo();
            phoneInfo.setCPU(ActivityChecker.getCpuInfo());
            phoneInfo.set手机品牌(Build.BRAND);
            phoneInfo.set＿51天气(ActivityChecker.getAppChannel(this));
            phoneInfo.set手机型号(Build.MODEL);
            phoneInfo.set系统版本(Build.VERSION.RELEASE);
            final String json = new Gson().toJson(phoneInfo);
            // The body is the JSON device details, then a newline, then the trimmed feedback text.
            final String body = json + "\n" + str;
            // With a user id, the feedback is sent under it. Without one, the device id goes in
            // its place, once the READ_PHONE_STATE request is granted.
            if (!TextUtils.isEmpty(AppContext.userId())) {
                mPresenter.submitFeedback(AppContext.userId(), body, pathList, binding.contactEt.getText().toString());
            } else {
                XXPermissions.with(this).permission(Manifest.permission.READ_PHONE_STATE).request(new OnPermissionCallback() {
                    @Override 
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            mPresenter.submitFeedback(ActivityChecker.getDeviceId(FeedbackActivity.this), body, pathList, binding.contactEt.getText().toString());
                        }
                    }

                    @Override
                    public void onDenied(List<String> list, boolean z) {
                        submitting = false;
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });
            }
        }
    }
}
