/*
 * Wraps an ad-event listener in a dynamic proxy that reports show, click and failure callbacks to
 * StatisticsApi, then forwards each call unchanged to the wrapped listener. invoke matches the
 * callback by method name and tags it with an ad-type code and an action. It then calls
 * KaiPingXinxiliu for shows and clicks or onAdError for failures. Both helpers reach StatisticsApi
 * only through reflection, and exceptions during reporting are printed and swallowed, so they do
 * not stop the forwarded call.
 */
package com.mm.weather.statistics;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ATAdInvocationHandler implements InvocationHandler {
    /**
     * The real listener; every proxied call, including toString, equals and hashCode, ends up on
     * it.
     */
    private Object defaultObject;

    //初始化AdInvoationHandler，把一个代理类实例传入
    public ATAdInvocationHandler(Object obj) {
        this.defaultObject = obj;
    }

    /**
     * Posts an 18-argument failure record: the ad-type code in slot 2, "error" in slot 5, the
     * SDK's error description in slot 6, and empty strings elsewhere.
     */
    private static void onAdError(String desc, String type) {
        try {
            Class clz = Class.forName("com.mm.weather.statistics.StatisticsApi");
            Method method = clz.getMethod("postAdStatistics", new Class[]{String.class, String.class, String.class, String.class,
                    String.class, String.class, String.class, String.class, String.class, String.class,
                    String.class, String.class, String.class, String.class, String.class, String.class,
                    String.class, String.class});
            String postAdStatistics = "postAdStatistics";
            method.invoke(postAdStatistics, new Object[]{"", type, "", "", "error", desc, "", "",
                    "", "", "", "", "", "", "", "",
                    "", ""});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void KaiPingXinxiliu(ATAdInfo adInfo, String type, String method) {
        try {
            String platFrom = "";
            // Maps the numeric firm ID to a short platform code: for example 15 gives "csj", and
            // any unlisted ID, such as 99, falls back to "adx".
            switch (adInfo.getNetworkFirmId()) {
                case 8:
                    platFrom = "gdt";
                    break;
                case 15:
                    platFrom = "csj";
                    break;
                case 22:
                    platFrom = "bd";
                    break;
                case 28:
                    platFrom = "ks";
                    break;
                case 29:
                    platFrom = "sig";
                    break;
                default:
                    platFrom = "adx";
                    break;
            }
            Class clz = Class.forName("com.mm.weather.statistics.StatisticsApi");
            Method method2 = clz.getMethod("postAdStatistics", new Class[]{String.class, String.class, String.class, String.class,
                    String.class, String.class, String.class, String.class, String.class, String.class,
                    String.class, String.class, String.class, String.class, String.class, String.class,
                    String.class, String.class});

            String postAdStatistics = "postAdStatistics";
            // Numbers become strings by concatenation, so an eCPM of 1.5 is sent as "1.5". The
            // show ID fills both slot 4 and slot 12, and the raw firm ID is sent beside the mapped
            // platform code.
            method2.invoke(postAdStatistics, new Object[]{platFrom, type, adInfo.getAdsourceId(), adInfo.getShowId(),
                    method, "", "", adInfo.getNetworkPlacementId(),
                    "" + adInfo.getNetworkFirmId(), "" + adInfo.getEcpm(), adInfo.getEcpmPrecision(), adInfo.getShowId(),
                    "" + adInfo.getPublisherRevenue(), adInfo.getTopOnPlacementId(), adInfo.getTopOnAdFormat(),
                    adInfo.getAdNetworkType(), adInfo.getSubChannel(), adInfo.getChannel()});
            // Only show events also send the whole ATAdInfo, as its toString text, to postTopOnAd;
            // clicks do not.
            if (method.equals("show")) {
                clz.getMethod("postTopOnAd", new Class[]{String.class}).invoke("postTopOnAd", new Object[]{adInfo.toString()});
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The proxy implements only the interfaces the object's own class declares directly, not ones
     * inherited from a superclass, and it is not an instance of that class, so T must be one of
     * those interfaces for the returned value to be usable.
     */
    public static <T> T getProxy(T object) {
        return (T) Proxy.newProxyInstance(object.getClass().getClassLoader(),
                object.getClass().getInterfaces(),
                new ATAdInvocationHandler(object));
    }



    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Callbacks are matched by name only; any name not listed is forwarded without a report.
        try {
            if (method.getName().equals("onBannerShow")) {
                KaiPingXinxiliu((ATAdInfo) args[0], "banner", "show");
            } else if (method.getName().equals("onBannerClicked")) {
                KaiPingXinxiliu((ATAdInfo) args[0], "banner", "click");
            } else if (method.getName().equals("onBannerFailed")) {
                onAdError(((AdError) args[0]).getDesc(), "banner");
            } else if (method.getName().equals("onAdShow")) {
                // An onAdShow call with no arguments is forwarded without a report.
                if (args != null && args.length > 0) {
                    KaiPingXinxiliu((ATAdInfo) args[0], "kp", "show");
                }
            } else if (method.getName().equals("onAdClick")) {
                KaiPingXinxiliu((ATAdInfo) args[0], "kp", "click");
            } else if (method.getName().equals("onNoAdError")) {
                onAdError(((AdError) args[0]).getDesc(), "kp");
            } else if (method.getName().equals("onAdImpressed")) {// ATAdInfo is the second argument here
                KaiPingXinxiliu((ATAdInfo) args[1], "xxl", "show");
            } else if (method.getName().equals("onAdClicked")) {
                KaiPingXinxiliu((ATAdInfo) args[1], "xxl", "click");
            } else if (method.getName().equals("onNativeAdLoadFail")) {
                onAdError(((AdError) args[0]).getDesc(), "xxl");
            } else if (method.getName().equals("onRewardedVideoAdPlayStart")) {
                KaiPingXinxiliu((ATAdInfo) args[0], "ys", "show");
            } else if (method.getName().equals("onRewardedVideoAdPlayClicked")) {
                KaiPingXinxiliu((ATAdInfo) args[0], "ys", "click");
            } else if (method.getName().equals("onRewardedVideoAdFailed")) {
                onAdError(((AdError) args[0]).getDesc(), "ys");
            } else if (method.getName().equals("onInterstitialAdShow")) {
                KaiPingXinxiliu((ATAdInfo) args[0], "cp", "show");
            } else if (method.getName().equals("onInterstitialAdClicked")) {
                KaiPingXinxiliu((ATAdInfo) args[0], "cp", "click");
            } else if (method.getName().equals("onInterstitialAdLoadFail")) {
                onAdError(((AdError) args[0]).getDesc(), "cp");
            }
        } catch (Exception ex) {
            // A bad cast or missing argument in the matching above is printed and skipped, so the
            // listener still receives the call.
            ex.printStackTrace();
        }
        // An exception from the listener is wrapped by Method.invoke in InvocationTargetException,
        // which the proxy rethrows inside UndeclaredThrowableException unless the interface method
        // declares it.
        return method.invoke(defaultObject, args);
    }

}
