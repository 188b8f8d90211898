/*
 * Central store of static settings shared across the app: base hosts that HTTP calls pair with
 * relative paths, page addresses, and the key strings used for stored flags and logged events.
 * Apart from the channel array, every field is a non-final public static, so any code may reassign
 * it and later readers see the new value. LocationHelper reads mapBaseUrl and mapApiKey when it
 * builds its IP location request.
 */
package app.util;

public class AppConfig {

    /**
     * Only the array reference is final; its elements can still be overwritten by any caller.
     */
    public static final String[] channelIds = new String[]{"3322", "3311", "2211", "1122", "3333"};

    public static String tinyBaseUrl = "https://tiny.weather-app.example/";
    public static String webBaseUrl = "https://m.weather-app.example/";
    public static String apiBaseUrl = "https://api.example/";
    public static String adBaseUrl = "http://adx.example";
    public static String statsBaseUrl = "https://stats.example/";
    /**
     * LocationHelper.requestIpLocation uses this as the base for its relative ws/location request
     * path.
     */
    public static String mapBaseUrl = "https://apis.map.qq.com/";
    /** Hosts of the tool and almanac web pages the screens open (tools/..., qian/...). */
    public static String toolsBaseUrl = "https://cdn.weather-app.example/";
    public static String h5BaseUrl = "https://h5.example/";
    public static String channelKey = "BaiduMobAd_CHANNEL";
    public static String hintKey = "yunshi_hint";
    /**
     * Appended as is, with no encoding, as the key query parameter of that IP location request.
     */
    public static String mapApiKey = "";
    public static String privacyUrl = "https://cdn.app.example/tools/weather/guide.html";
    public static String helpUrl = "https://cdn.weather-app.example/tools/weather/help.html";
    public static String notificationEnabledKey = "enable_notification";
    public static String recommendNotificationKey = "recommend_notification";
    public static String detailWeatherNotificationKey = "enable_detail_weather_notification";
    public static String noDisturbKey = "no_disturb";

    public static String awakeEventKey = "event_awake";
    public static String rightIconEventKey = "event_right_icon";
    public static String rightJifenEventKey = "event_right_jifen";
    public static String splashAdErrorEventKey = "event_splash_ad_error";

    /**
     * Nested holder, so these keys are referenced as AppConfig.PrefKeys.name; like the outer
     * fields they are mutable statics.
     */
    public static class PrefKeys {
        public static String firstNeedShow = "first_need_show";
        public static String showCreateTimes = "show_create_times";
        public static String insertAdLastTime = "insert_ad_last_time";
        public static String updateWeatherNotifyTime = "update_weather_notify_time";
        public static String hasShowDetailWeatherNotify = "has_show_detail_weather_notify";
        public static String hasGuideScroll = "has_guide_scroll";
        public static String outsideInsertAdTime = "outside_insert_ad_time";
    }

}
