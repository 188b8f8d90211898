package com.mm.weather.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mm.aweather.R;
import com.mm.weather.views.UpdateOfferDialog;

import app.ads.StatusBarUtil;
import app.ads.UpdateChecker;
import app.binding.AboutActivityBinding;
import app.util.AppConfig;
import app.util.AppUtils;
import app.util.ToastUtil;

/**
 * About: the app's version, the update check (a dot marks a newer version; a tap offers it),
 * the user agreement and privacy policy pages, and contact through the feedback form.
 */
public class AboutActivity extends BaseActivity2 {
    public AboutActivityBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AboutActivityBinding.inflate(getLayoutInflater());
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.title_bar_color));
        setContentView(binding.getRoot());
        ((TextView) binding.getRoot().findViewById(R.id.title_tv)).setText("关于我们");
        binding.getRoot().findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        binding.versionTv.setText("版本 " + AppUtils.getVersionName(this));
        UpdateChecker.UpdateCheckHelper.checkUpdate(this, (hasUpdate, downUrl, versionCode, version, content, apkMd5, mustUpdate) ->
                binding.updateTipIv.setVisibility(hasUpdate ? View.VISIBLE : View.GONE));
        binding.updateView.setOnClickListener(v -> UpdateChecker.UpdateCheckHelper.checkUpdate(this,
                (hasUpdate, downUrl, versionCode, version, content, apkMd5, mustUpdate) -> {
                    if (isFinishing()) {
                        return;
                    }
                    if (hasUpdate) {
                        UpdateOfferDialog.show(this, downUrl, version, content, mustUpdate);
                    } else {
                        ToastUtil.show("已是最新版本");
                    }
                }));
        binding.userAgreementTv.setOnClickListener(v -> openPage(AppConfig.privacyUrl));
        binding.privacyPolicyTv.setOnClickListener(v -> openPage(AppConfig.privacyUrl));
        binding.contactUsTv.setOnClickListener(v -> FeedbackActivity.launch(this));
    }

    private void openPage(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            ToastUtil.show("无法打开页面");
        }
    }
}
