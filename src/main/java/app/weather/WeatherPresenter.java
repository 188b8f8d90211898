/*
 * Loads weather and article data, plays spoken weather reports, stores city choices for
 * notifications, and builds the weather notification. loadWeather hands each answer to the
 * caller's WeatherDataCallback instead of the view, while loadArticle shows the first article on
 * the view. The static voice methods check the media volume, download the audio to one file and
 * play it. showWeatherNotification turns a weather event into a NotificationWeatherBean, picks one
 * key line through a fixed order of fallbacks, and shows it when a context is set.
 */
package app.weather;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import api.ModuleApi;

import app.ads.BackgroundMusicPlayer;
import app.ads.ChineseCalendarUtils;
import app.ads.DateUtil;
import app.ads.SharedDataStore;
import util.WeatherUtils;

import app.util.ToastUtil;

import util.ActivityChecker;

import com.mm.weather.AppContext;
import com.mm.weather.bean.ArticleBean;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.Weather.Hourly;
import com.mm.weather.bean.Weather.Realtime;
import com.mm.weather.bean.Weather.Temperature;
import com.mm.weather.event.WeatherCaiYunDataEvent;
import com.mm.weather.notification.NotificationWeatherBean;

import contract.WeatherBasePresenter;
import contract.WeatherDataCallback;

import http.HttpClient2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.litepal.LitePal;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WeatherPresenter extends WeatherBasePresenter {

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reads the music stream volume and shows a toast asking for more volume when it is below 4.
     * It does not stop the caller from going on.
     */
    public static void checkMediaVolume() {
        AudioManager mediaService = (AudioManager) AppContext.getContext().getSystemService(Context.AUDIO_SERVICE);
        if(mediaService.getStreamVolume(AudioManager.STREAM_MUSIC)<4){
            ToastUtil.show("您的手机音量太小，请调大到合适的音量");
        }
    }

    /**
     * Streams the audio body in 2048-byte chunks into voice.mp3 in the app's files directory,
     * overwriting the previous file. It plays the file under the given tag only after the whole
     * body is written.
     */
    public static void downloadVoice(String tag,String content, BackgroundMusicPlayer.OnSoundCompleteListener completeListener) {
        HttpClient2.create(ModuleApi.class).getVoice(content).subscribeWith(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable rxDisposable) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = responseBody.byteStream();
                    File file = new File(AppContext.getContext().getFilesDir().getPath() + "/voice.mp3");
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    BackgroundMusicPlayer.playSound(AppContext.getContext(), tag, file,completeListener);
                } catch (Exception e) {
                    // A write or playback failure calls onError directly, and so does each failed
                    // close. One bad download can therefore show the error toast more than once.
                    onError(null);
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        onError(null);
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        onError(null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showWithDuration("语音播报出错，请稍后再试", 0);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public static void  speakWeatherVoice(String tag,String content, BackgroundMusicPlayer.OnSoundCompleteListener completeListener) {
        // Download and playback happen only when isOtherSoundPlaying returns true for this tag;
        // otherwise the call does nothing.
        final boolean musicPlaying = BackgroundMusicPlayer.isOtherSoundPlaying(tag);
        if (musicPlaying) {
            checkMediaVolume();
            downloadVoice(tag,content, completeListener);
        }
    }

    public void loadWeather(String adcode,String jwd,WeatherDataCallback callback) {
        long timestamp = System.currentTimeMillis() / 1000;
        String weatherSign = null;
        // 有 adcode 时按行政区查询，否则按经纬度查询
        if(!TextUtils.isEmpty(adcode)){
            // Keys appear in alphabetical order with the key last. adcode therefore leads the
            // string, while jwd sits between hourlysteps and timestamp.
            weatherSign = "adcode="+adcode+"&" + "alert=true&dailysteps=15&hourlysteps=360&timestamp=" + timestamp + "&type=weather_lifeindex_d40_cyairtop_cyairstations_moon&v=2.6&key=YOUR_SIGN_KEY";
        }else{
            weatherSign = "alert=true&dailysteps=15&hourlysteps=360&jwd=" + jwd + "&timestamp=" + timestamp + "&type=weather_lifeindex_d40_cyairtop_cyairstations_moon&v=2.6&key=YOUR_SIGN_KEY";
        }
        ActivityChecker.sign(weatherSign);

        // adcode is passed when it is non-empty, and jwd only when adcode is empty; the other
        // argument is then empty. The 360 hourly steps and 15 daily steps match the signed string.
        HttpClient2.create(ModuleApi.class).getCaiYunWeather(true, "2.6", "weather_lifeindex_d40_cyairtop_cyairstations_moon", !TextUtils.isEmpty(adcode) ? adcode : "", !TextUtils.isEmpty(adcode) ? "" : jwd, "360", "15").subscribeWith(new Observer<CaiYWeatherBean<CaiYWeatherBean.Data>>() {

            @Override
            public void onSubscribe(Disposable rxDisposable) {

            }

            @Override
            public void onNext(CaiYWeatherBean<CaiYWeatherBean.Data> dataCaiYWeatherBean) {
                // An error answer (unknown place) carries no data.
                if (dataCaiYWeatherBean.data == null) {
                    callback.onError();
                    return;
                }
                // Each answer reaches the callback once, through onData or onError, and a network
                // failure also ends in onError.
                callback.onData(dataCaiYWeatherBean.data);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError();
            }

            @Override
            public void onComplete() {

            }
        });

    }


    public void loadArticle() {
        HttpClient2.create(ModuleApi.class).getArticles("10088", "1").subscribeWith(new Observer<ArticleBean<List<ArticleBean.Data>>>() {
            @Override
            public void onSubscribe(Disposable rxDisposable) {
            }

            @SuppressLint("CheckResult")
            @Override
            public void onNext(ArticleBean<List<ArticleBean.Data>> articles) {
                try {
                    // Only the first article is shown, and an empty list shows nothing. A missing
                    // data field throws into the catch, which only prints it.
                    if (articles.getData().size() > 0) {
                        view.showArticle(articles.getData().get(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void updateCityNotification(String city,String adcode,boolean isLocated) {
        // A located city is saved as the located tag, and the second tag is cleared if no
        // notifyCity is stored yet. A chosen city becomes the second tag instead. The location is
        // uploaded in both cases.
        if (isLocated) {
            ChineseCalendarUtils.saveLocatedTag(city, adcode);
            String notifyCity = SharedDataStore.getInstance().getStringOrDefault("notifyCity", "");
            if (TextUtils.isEmpty(notifyCity)) {
                ChineseCalendarUtils.saveSecondTag("", "");
            }
        } else {
            ChineseCalendarUtils.saveSecondTag(city, adcode);

        }
        ChineseCalendarUtils.uploadLocation();
    }

    public void showWeatherNotification(WeatherCaiYunDataEvent event) {
        try {
            CaiYWeatherBean.Data data = event.getWeather();
            // Index 1 of the daily temperatures is taken as today and index 0 as yesterday, as the
            // comparison further down also assumes. If these or the realtime fields are missing,
            // the outer catch skips the notification entirely.
            Temperature temperature = data.getWeather().getDaily().getTemperature().get(1);
            Realtime realtime = data.getWeather().getRealtime();
            NotificationWeatherBean weatherBean = new NotificationWeatherBean(event.getCity(), WeatherUtils.getSkyconText(realtime.getSkycon()),
                    realtime.getSkycon(), realtime.getAir_quality().getDescription().getChn(), realtime.getTemperature(), "" + temperature.getMax(),
                    "" + temperature.getMin(), "", realtime.getAir_quality().getAqi().getChn());
            String wind = null;
            String windspeed = null;
            // A missing wind field leaves wind and wind level null instead of dropping the
            // notification.
            try {
                wind = realtime.getWind().getSpeed_direction() + "风";
                windspeed = realtime.getWind().getSpeed_level().get(0) + "级";
            } catch (Exception e) {
            }
            weatherBean.setWind(wind);
            weatherBean.setWindLevel(windspeed);
            // Orders located cities first and then by descending id. The fallback city is the
            // located one, or the newest saved city if none is located.
            CityWeather locatedCity = LitePal.order("isLocated desc,id desc").findFirst(CityWeather.class);
            String city = event.getCity();
            if (city == null || city.isEmpty()) {
                if (locatedCity != null) {
                    city = locatedCity.getCity();
                }
            }
            weatherBean.setWeatherSummary(WeatherUtils.getWeatherSummary(data.getWeather(), city));
            String keyPoint = null;
            boolean nullRain = false;
            boolean nullSnow = false;
            try {
                keyPoint = data.getWeather().getForecast_keypoint();
                // A forecast line that is empty or says no rain is expected for two hours is
                // discarded, so a later fallback can replace it.
                if (TextUtils.isEmpty(keyPoint) || keyPoint.contains("未来两小时不会下雨") == true) {
                    keyPoint = null;
                }
                nullRain = TextUtils.isEmpty(keyPoint);
                // With no forecast line, the current sky text decides. Rain gives a currently
                // raining line with nullRain true, and snow gives the same with nullSnow true. If
                // the text has both, the snow line wins.
                if (nullRain) {
                    String wather = WeatherUtils.getSkyconText(data.getWeather().getRealtime().getSkycon());
                    if (wather.contains("雨")) {
                        keyPoint = "正在下" + wather;
                        nullRain = true;
                    } else {
                        nullRain = false;
                    }
                    if (wather.contains("雪")) {
                        keyPoint = "正在下" + wather;
                        nullSnow = true;
                    } else {
                        nullSnow = false;
                    }
                }
                // 未来 48 小时内查找降水开始或停止的时间
                if (TextUtils.isEmpty(keyPoint) || nullRain || nullSnow) {
                    Hourly hourly = data.getWeather().getHourly();
                    // The hourly list starts at yesterday 00:00, so 24 plus the hour is the
                    // current slot. At 14:00, for example, i runs from 39 to 85, stops at the list
                    // size, and reports i - 38 hours.
                    int hour = 24 + Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    List<Hourly.Skycon> skycon = hourly.getSkycon();
                    int maxHour = hour + 24 + 24;
                    for (int i = hour + 1; i < maxHour; i++) {
                        if (i >= skycon.size()) {
                            break;
                        }
                        Hourly.Skycon hourWeather = skycon.get(i);
                        // When it is raining or snowing now, the first slot without rain (or snow)
                        // is reported as the stop time; at hour 38, a clear slot 41 appends a stop
                        // in 3 hours. Otherwise the first slot with rain or snow is reported as a
                        // start. If no slot qualifies, the line stays as it was and may still be
                        // null.
                        if (nullRain) {
                            if (!WeatherUtils.getSkyconText(hourWeather.getValue()).contains("雨")) {
                                keyPoint += "，将在" + (i - hour) + "小时停止";
                                break;
                            }
                        } else if (nullSnow) {
                            if (!WeatherUtils.getSkyconText(hourWeather.getValue()).contains("雪")) {
                                keyPoint += "，将在" + (i - hour) + "小时停止";
                                break;
                            }
                        } else {
                            if (WeatherUtils.getSkyconText(hourWeather.getValue()).contains("雨") || WeatherUtils.getSkyconText(hourWeather.getValue()).contains("雪")) {
                                keyPoint = "将在" + (i - hour) + "小时开始下" + WeatherUtils.getSkyconText(hourWeather.getValue());
                                break;
                            }
                        }
                    }
                }
                if (TextUtils.isEmpty(keyPoint)) {
                    // Next fallback: the first AQI entry's detail, used only when its description
                    // contains neither 优 nor 良.
                    String aqi = data.getLifeindex().getAQIIndex().get(0).getDesc();
                    if (!aqi.contains("优") && !aqi.contains("良")) {
                        keyPoint = data.getLifeindex().getAQIIndex().get(0).getDetail();
                    }
                }
                if (TextUtils.isEmpty(keyPoint)) {
                    List<Temperature> temperList = data.getWeather().getDaily().getTemperature();
                    String temper1 = temperList.get(1).getMax();
                    String temper2 = temperList.get(0).getMax();
                    // The last fallback compares today's and yesterday's maxima as integers; 25
                    // and 22 give a rise of 3°C. It then appends the dressing detail. A maximum
                    // that is not a plain integer throws, and the catch then leaves the key line,
                    // daytime, period summary and dressing unset.
                    int temper1Int = Integer.parseInt(temper1);
                    int temper2Int = Integer.parseInt(temper2);
                    if (temper1Int == temper2Int) {
                        keyPoint = "今天气温变化平稳";
                    } else {
                        keyPoint = "今天最高温度较昨天" + (temper1Int > temper2Int ? "上升" : "下降") + Math.abs(temper1Int - temper2Int) + "°C";
                    }
                    keyPoint += " 适合穿" + data.getLifeindex().getDressingIndex().get(0).getDetail();
                }
                weatherBean.setKeyPoint(keyPoint);

                // Daytime is judged from today's astro entry (index 1). It selects dressing entry
                // 0 by day or 1 by night.
                boolean isDaytime = DateUtil.isDaytime(data.getWeather().getDaily().getAstro().get(1));
                weatherBean.setDaytime(isDaytime ? "1" : "0");
                weatherBean.setPeriodSummary(WeatherUtils.getPeriodSummary(data.getWeather(), city, isDaytime));
                weatherBean.setDressing(data.getLifeindex().getDressingIndex().get(isDaytime ? 0 : 1).getDetail());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The notification is still shown after a failure inside the inner block, with
            // whichever fields were set before it.
            if (context != null) {
                WeatherUtils.showNotification(context, weatherBean, true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
