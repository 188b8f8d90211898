/*
 * Sets up the TTAdSdk with mediation turned on. buildAdConfig gathers three inputs: a JSON object
 * read from a bundled asset as the local mediation config, a segment carrying the channel value,
 * and the controller from buildCustomController, which answers the SDK's device-data questions and
 * caches the OAID and Android ID in AppContext static fields. initAds runs once per process: it
 * gives a privacy map to GlobalSetting, then calls init and start in that order. The static flags
 * record that setup began and that start's callback came back.
 */
package app.ads;

import android.content.Context;
import android.content.res.AssetManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.mm.weather.AppContext;
import com.qq.e.R;
import com.qq.e.comm.managers.setting.GlobalSetting;

import app.util.AppConfig;
import app.util.AppUtils;
import app.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告 SDK 初始化
 */
public final class AdsInitializer {
    /**
     * Set as soon as start has been called, before its callback arrives, so it only blocks a
     * second init and says nothing about success.
     */
    public static boolean initialized = false;
    /**
     * Becomes true on success and on failure alike, so it marks that the start attempt has
     * finished, not that ads are ready.
     */
    public static boolean adsCallbackDone = false;

    /**
     * Asset text that is not one JSON object makes the parse throw, and customConfig then reaches
     * setCustomLocalConfig as null. This includes the empty text readAssetText returns when the
     * asset cannot be read.
     */
    public static TTAdConfig buildAdConfig(Context context) {
        String configJson = readAssetText(context, "site_config_YOUR_APP_ID");
        MediationConfigUserInfoForSegment userInfo = new MediationConfigUserInfoForSegment();
        userInfo.setChannel(AppUtils.getValue(AppConfig.channelKey));
        JSONObject customConfig = null;
        try {
            customConfig = new JSONObject(configJson);
        } catch (JSONException e) {
            //ignore
        }

        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .customController(buildCustomController(context))
                .appName(context.getString(R.string.app_name))
                .useMediation(true)
                .titleBarTheme(-1)
                .allowShowNotify(true)
                .debug(Logger.debugEnabled)
                .setMediationConfig(new MediationConfig.Builder()
                        .setCustomLocalConfig(customConfig)
                        .setMediationConfigUserInfoForSegment(userInfo)
                        .build())
                .directDownloadNetworkType(4, 5, 6)
                .supportMultiProcess(true)
                .build();
    }

    public static void initAds(Context context) {
        if (initialized) {
            return;
        }

        // The privacy map goes to GlobalSetting before the config is built and before init, with
        // its single key set to false.
        Map<String, Boolean> segment = new HashMap<>();
        segment.put("wipaddr", Boolean.FALSE);
        GlobalSetting.setAgreeReadPrivacyInfo(segment);
        TTAdConfig config = AdsInitializer.buildAdConfig(context);
        // init must take the config before start runs; the callback only flips adsCallbackDone and
        // ignores the failure code and message.
        TTAdSdk.init(context, config);
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String message) {
                AdsInitializer.adsCallbackDone = true;
            }

            @Override
            public void success() {
                AdsInitializer.adsCallbackDone = true;
            }
        });
        initialized = true;
    }

    /**
     * 读取assets里面的文件
     */
    public static String readAssetText(Context context, String fileName)
    {
        // Lines are appended without separators, so line breaks are dropped, which does no harm to
        // the JSON that buildAdConfig parses. On IOException, such as a missing asset, the text
        // read so far is returned.
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager am = context.getAssets();
            InputStream is = am.open(fileName);
            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
            isr.close();

        } catch (IOException e) {
        }
        return sb.toString();
    }

    /**
     * alist answers false; every other override here either defers to the default or fills a value
     * from the AppContext cache.
     */
    public static TTCustomController buildCustomController(Context context) {
        return new TTCustomController() {
            @Override
            public boolean alist() {
                return false;
            }

            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }

            @Override
            public String getDevOaid() {
                // Asks the default implementation only when AppContext has no OAID, and stores a
                // non-null answer in AppContext.oaid so later calls skip the lookup; the result is
                // always read from that field.
                String oaid = AppContext.getOaid();
                if (TextUtils.isEmpty(oaid)) {
                    oaid = super.getDevOaid();
                    if (oaid != null) {
                        AppContext.oaid = oaid;
                    }
                }
                return AppContext.oaid;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public String getAndroidId() {
                String androidId = AppContext.androidId;
                if (TextUtils.isEmpty(androidId)) {
                    // Read from Settings.Secure with the captured context and cached in
                    // AppContext.androidId; later calls query again only while the cached value is
                    // empty.
                    androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    AppContext.androidId = androidId;
                }
                return AppContext.androidId;
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }
                };
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

        };
    }

    public static void init(Context context) {
        initAds(context);
    }
}
