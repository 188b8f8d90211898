/*
 * Turns weather API values into what the app shows: sky condition and warning codes become Chinese
 * text, icon and animation resources, and AQI and pollutant readings become level text and color
 * resources. Warning color names become gradient drawables, with gradientColorsFor supplying the
 * colors and createGradientDrawable building the drawable. Per-city JSON is cached as files in the
 * app's files directory, named by city code; loadCachedWeather reads the first stored city back
 * through LitePal and Gson. Forecast data is requested through HttpClient2, and each result or
 * failure goes to a WeatherCallback. The two text builders treat indices 1 and 2 of the daily
 * lists as today and tomorrow.
 */
package util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mm.aweather.R;
import com.mm.weather.AppContext;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.Weather.Aqi;
import com.mm.weather.bean.Weather.D40;
import com.mm.weather.bean.Weather.Daily;
import com.mm.weather.bean.Weather.Skycon_08h_20h;
import com.mm.weather.bean.Weather.Skycon_20h_32h;
import com.mm.weather.bean.Weather.Temperature;
import com.mm.weather.bean.Weather.Weather;
import com.mm.weather.bean.Weather.Wind;
import com.mm.weather.notification.NotificationWeatherBean;
import com.mm.weather.notification.UpdateService;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

import api.ModuleApi;
import callback.WeatherCallback;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import http.HttpClient2;
import app.ads.DensityUtil;
import app.util.Logger;

import org.litepal.LitePal;

public class WeatherUtils {
    public static int limit = 1000;

    /**
     * 上方圆角背景（半径按density缩放）
     */
    public static GradientDrawable topRoundedBackground(String colorName) {
        int r = DensityUtil.dp2px(15.0F);
        // The radius is 15dp converted to pixels. The eight values are x/y radius pairs for
        // top-left, top-right, bottom-right and bottom-left, so only the two top corners are
        // rounded.
        return createGradientDrawable(colorName, GradientDrawable.RECTANGLE, GradientDrawable.LINEAR_GRADIENT,
                new float[]{r, r, r, r, 0, 0, 0, 0}, 0, 0);
    }

    /**
     * 椭圆背景，可选白色描边
     */
    public static GradientDrawable backgroundWithStroke(String colorName, boolean withStroke) {
        // The corner radii are all zero because an oval has no corners. Without a stroke the width
        // is 0, and createGradientDrawable then skips setStroke, so no border is drawn; with a
        // stroke the border is white and 2dp wide.
        return createGradientDrawable(colorName, GradientDrawable.OVAL, GradientDrawable.LINEAR_GRADIENT,
                new float[]{0, 0, 0, 0, 0, 0, 0, 0},
                withStroke ? DensityUtil.dp2px(2.0F) : 0,
                withStroke ? Color.WHITE : 0);
    }

    /**
     * Map from warning code to alert color name
     */
    public static String colorNameFromCode(String skycon) {
        try {
            // Everything after the first two characters is the level; the first two are the type
            // read by weatherDescFromCode. For example, "0203" gives "03", the orange name. A
            // two-character code yields "" and falls through to the default. A null or
            // one-character code throws inside the try and is caught.
            String code = skycon.substring(2);
            if (code.equals("01")) return "蓝色";
            if (code.equals("02")) return "黄色";
            if (code.equals("03")) return "橙色";
            if (code.equals("04")) return "红色";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unknown levels and failures both fall back to the blue name, so gradientColorsFor always
        // receives a name it has colors for.
        return "蓝色";
    }

    /**
     * Map from warning text to color string
     */
    public static String colorNameFromText(String weatherText) {
        // The checks run in a fixed order and the first name found wins, so text that mentions
        // several colors maps to the earliest in this list. There is no try here, so a null text
        // throws NullPointerException.
        if (weatherText.contains("蓝色")) return "蓝色";
        if (weatherText.contains("黄色")) return "黄色";
        if (weatherText.contains("橙色")) return "橙色";
        if (weatherText.contains("红色")) return "红色";
        return "蓝色";
    }

    /**
     * Map from warning code to warning type
     */
    public static String weatherDescFromCode(String skycon) {
        String code = "";
        try {
            // The same code string also feeds colorNameFromCode; for example, "0203" yields the
            // heavy-rain type here and the orange level there. A null or one-character code is
            // caught and gives "", as does any prefix not listed.
            code = skycon.substring(0, 2);
            switch (code) {
                case "01": return "台风";
                case "02": return "暴雨";
                case "03": return "暴雪";
                case "04": return "寒潮";
                case "05": return "大风";
                case "06": return "沙尘暴";
                case "07": return "高温";
                case "08": return "干旱";
                case "09": return "雷电";
                case "10": return "冰雹";
                case "11": return "霜冻";
                case "12": return "大雾";
                case "13": return "霾";
                case "14": return "道路结冰";
                case "15": return "森林火灾";
                case "16": return "雷雨大风";
                default: return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Map from warning text to warning type
     */
    public static String weatherDescFromText(String weatherText) {
        // The combined thunderstorm-and-gale term is checked first because it contains the gale
        // term as a substring. If the checks were reordered, such a warning would be reported as a
        // plain gale.
        if (weatherText.contains("雷雨大风")) return "雷雨大风";
        if (weatherText.contains("台风")) return "台风";
        if (weatherText.contains("暴雨")) return "暴雨";
        if (weatherText.contains("暴雪")) return "暴雪";
        if (weatherText.contains("寒潮")) return "寒潮";
        if (weatherText.contains("大风")) return "大风";
        if (weatherText.contains("沙尘暴")) return "沙尘暴";
        if (weatherText.contains("高温")) return "高温";
        if (weatherText.contains("干旱")) return "干旱";
        if (weatherText.contains("雷电")) return "雷电";
        if (weatherText.contains("冰雹")) return "冰雹";
        if (weatherText.contains("霜冻")) return "霜冻";
        if (weatherText.contains("大雾")) return "大雾";
        if (weatherText.contains("霾")) return "霾";
        if (weatherText.contains("道路结冰")) return "道路结冰";
        if (weatherText.contains("森林火灾")) return "森林火灾";
        return "";
    }

    /**
     * Map skycon code to animation asset filename
     */
    public static String animationFileName(String skycon) {
        // Several codes share one file: storm snow uses the heavy-snow file, all haze levels and
        // dust and sand use one file, and fog and wind use another. Unknown codes get the
        // clear-day file. A null skycon throws NullPointerException, because a switch on a String
        // dereferences it.
        switch (skycon) {
            case "CLEAR_DAY":          return "sun_day.pag";
            case "CLEAR_NIGHT":        return "sun_night.pag";
            case "PARTLY_CLOUDY_DAY":  return "cloud_day.pag";
            case "PARTLY_CLOUDY_NIGHT":return "cloud_night.pag";
            case "CLOUDY":             return "yin.pag";
            case "LIGHT_RAIN":         return "rain_s.pag";
            case "MODERATE_RAIN":      return "rain_m.pag";
            case "HEAVY_RAIN":         return "rain_l.pag";
            case "STORM_RAIN":         return "rain_b.pag";
            case "LIGHT_SNOW":         return "snow.pag";
            case "MODERATE_SNOW":      return "snow_m.pag";
            case "HEAVY_SNOW":         return "snow_l.pag";
            case "STORM_SNOW":         return "snow_l.pag";
            case "FOG":                return "wu.pag";
            case "LIGHT_HAZE":
            case "MODERATE_HAZE":
            case "HEAVY_HAZE":         return "mai.pag";
            case "DUST":
            case "SAND":               return "mai.pag";
            case "WIND":               return "wu.pag";
            default:                   return "sun_day.pag";
        }
    }

    /**
     * Drawable resource for big weather icon
     */
    public static int bigIconForSkycon(String skycon) {
        // Null or empty input gives the N/A icon. The bare "CLEAR" and "PARTLY_CLOUDY" codes are
        // accepted alongside their _DAY forms. The wind check uses contains rather than equals, so
        // any code with WIND in it gets the strong-wind icon.
        if (TextUtils.isEmpty(skycon))      return R.drawable.ic_na_big;
        if (skycon.equals("CLEAR_DAY")   || skycon.equals("CLEAR"))        return R.drawable.ic_sunny_big;
        if (skycon.equals("CLEAR_NIGHT"))        return R.drawable.ic_sunny_night_big;
        if (skycon.equals("PARTLY_CLOUDY_DAY") || skycon.equals("PARTLY_CLOUDY")) return R.drawable.ic_mostly_cloudy_day_big;
        if (skycon.equals("PARTLY_CLOUDY_NIGHT")) return R.drawable.ic_mostly_cloudy_night_big;
        if (skycon.equals("CLOUDY"))             return R.drawable.ic_overcast_big;
        if (skycon.equals("LIGHT_RAIN"))         return R.drawable.ic_light_rain_big;
        if (skycon.equals("MODERATE_RAIN"))      return R.drawable.ic_moderate_rain_big;
        if (skycon.equals("HEAVY_RAIN"))         return R.drawable.ic_heavy_rain_big;
        if (skycon.equals("STORM_RAIN"))         return R.drawable.ic_rainstorm_big;
        if (skycon.equals("LIGHT_SNOW"))         return R.drawable.ic_light_snow_big;
        if (skycon.equals("MODERATE_SNOW"))      return R.drawable.ic_moderate_snow_big;
        if (skycon.equals("HEAVY_SNOW"))         return R.drawable.ic_heavy_snow_big;
        if (skycon.equals("STORM_SNOW"))         return R.drawable.ic_snowstorm_big;
        if (skycon.equals("SAND"))               return R.drawable.ic_blowing_sand_big;
        if (skycon.equals("FOG"))                return R.drawable.ic_foggy_big;
        if (skycon.equals("DUST") || skycon.equals("LIGHT_HAZE") || skycon.equals("HEAVY_HAZE") || skycon.equals("MODERATE_HAZE")) return R.drawable.ic_smog_big;
        if (skycon.contains("WIND"))             return R.drawable.ic_strong_wind_big;
        return R.drawable.ic_na_big;
    }

    /**
     * Drawable resource for small weather icon (by skycon or code)
     */
    public static int iconForSkycon(String skycon) {
        // Unlike bigIconForSkycon, this also accepts numeric codes such as "10" or "37" mixed with
        // skycon names. "28", "34" and "WIND" are matched with contains, so a longer string
        // holding those characters also matches. Anything unmatched gives the N/A icon.
        if (TextUtils.isEmpty(skycon))              return R.drawable.ic_na;
        if (skycon.equals("CLEAR_DAY")   || skycon.equals("CLEAR"))        return R.drawable.ic_sunny;
        if (skycon.equals("CLEAR_NIGHT"))            return R.drawable.ic_sunny_night;
        if (skycon.equals("PARTLY_CLOUDY_DAY") || skycon.equals("PARTLY_CLOUDY")) return R.drawable.ic_mostly_cloudy_day;
        if (skycon.equals("PARTLY_CLOUDY_NIGHT")) return R.drawable.ic_mostly_cloudy_night;
        if (skycon.equals("CLOUDY"))                 return R.drawable.ic_overcast;
        if (skycon.equals("10"))                     return R.drawable.ic_shower_rain;
        if (skycon.equals("11"))                     return R.drawable.ic_thundershower;
        if (skycon.equals("12"))                     return R.drawable.ic_thundershower_hail;
        if (skycon.equals("LIGHT_RAIN"))             return R.drawable.ic_light_rain;
        if (skycon.equals("MODERATE_RAIN"))          return R.drawable.ic_moderate_rain;
        if (skycon.equals("HEAVY_RAIN"))             return R.drawable.ic_heavy_rain;
        if (skycon.equals("STORM_RAIN"))             return R.drawable.ic_rainstorm;
        if (skycon.equals("17") || skycon.equals("18")) return R.drawable.ic_heavy_rainstorm;
        if (skycon.equals("19"))                     return R.drawable.ic_ice_rain;
        if (skycon.equals("20"))                     return R.drawable.ic_sleet;
        if (skycon.equals("21"))                     return R.drawable.ic_shower_snow;
        if (skycon.equals("LIGHT_SNOW"))             return R.drawable.ic_light_snow;
        if (skycon.equals("MODERATE_SNOW"))          return R.drawable.ic_moderate_snow;
        if (skycon.equals("HEAVY_SNOW"))             return R.drawable.ic_heavy_snow;
        if (skycon.equals("STORM_SNOW"))             return R.drawable.ic_snowstorm;
        if (skycon.equals("SAND"))                   return R.drawable.ic_blowing_sand;
        if (skycon.contains("28") || skycon.equals("29")) return R.drawable.ic_sand_storm;
        if (skycon.equals("FOG"))                    return R.drawable.ic_foggy;
        if (skycon.equals("DUST") || skycon.equals("LIGHT_HAZE") || skycon.equals("HEAVY_HAZE") || skycon.equals("MODERATE_HAZE")) return R.drawable.ic_smog;
        if (skycon.contains("WIND"))                 return R.drawable.ic_strong_wind;
        if (skycon.contains("34") || skycon.equals("35")) return R.drawable.ic_tropical_storm;
        if (skycon.equals("36"))                     return R.drawable.ic_tornado;
        if (skycon.equals("37"))                     return R.drawable.ic_cold;
        return R.drawable.ic_na;
    }

    public static boolean isGpsEnabled(Context context) {
        // Only the GPS provider is checked; a device whose network location is on but GPS is off
        // returns false.
        return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean hasRain(String text) {
        // This is a plain substring test, so any text containing the rain character counts,
        // including mixed conditions that also pass hasSnow.
        return text.contains("雨");
    }

    public static boolean hasSnow(String text) {
        return text.contains("雪");
    }

    public static String transitionText(String from, String to) {
        // For example, ("晴", "多云") gives "晴转多云", while equal inputs return just the one word.
        return from.equals(to) ? from : from + "转" + to;
    }

    public static String shortTransitionText(String from, String to) {
        if (from.equals(to)) return from;
        String text = from + "转" + to;
        // If the combined phrase is longer than five characters, only the destination weather is
        // kept. "多云转小雨" is exactly 5 and stays whole; "轻度雾霾转晴" is 6, so the result is "晴".
        return text.length() > 5 ? to : from + "转" + to;
    }

    public static String readFileContent(Context context, String filename) {
        try {
            // The file lives directly under the app's files directory, named by filename.
            // writeFileContent and deleteCacheFiles use the same path rule, which is how a city
            // code works as a cache key.
            File file = new File(context.getFilesDir().getPath() + "/" + filename);
            if (file.isFile() && file.exists()) {
                InputStreamReader reader = new InputStreamReader(new FileInputStream(file));
                BufferedReader buffered = new BufferedReader(reader);
                StringBuffer buffer = new StringBuffer();
                String line;
                while ((line = buffered.readLine()) != null) {
                    // readLine strips line terminators and nothing is put back, so multi-line
                    // content comes back joined into one line.
                    buffer.append(line);
                }
                reader.close();
                buffered.close();
                return buffer.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing file or any read error gives an empty string rather than null.
        return "";
    }

    /**
     * Map skycon to Chinese weather text
     */
    public static String skyconToText(String skycon) {
        // The default branch covers CLEAR_DAY, CLEAR_NIGHT and any unknown code, so unrecognized
        // values read as clear weather. A null skycon throws NullPointerException.
        switch (skycon) {
            case "PARTLY_CLOUDY_DAY": case "PARTLY_CLOUDY_NIGHT": return "多云";
            case "CLOUDY": return "阴";
            case "LIGHT_RAIN": return "小雨";
            case "MODERATE_RAIN": return "中雨";
            case "HEAVY_RAIN": return "大雨";
            case "STORM_RAIN": return "暴雨";
            case "LIGHT_SNOW": return "小雪";
            case "MODERATE_SNOW": return "中雪";
            case "HEAVY_SNOW": return "大雪";
            case "STORM_SNOW": return "暴雪";
            case "LIGHT_HAZE": return "轻度雾霾";
            case "MODERATE_HAZE": return "中度雾霾";
            case "HEAVY_HAZE": return "重度雾霾";
            case "DUST": return "浮尘";
            case "SAND": return "沙尘";
            case "FOG": return "雾";
            case "WIND": return "大风";
            default: return "晴";
        }
    }

    public static void startUpdateService(Context context, NotificationWeatherBean bean,
                                          boolean isLocated, boolean updateCity) {
        try {
            // Android throws IllegalStateException from startService when the app may not start a
            // background service. That case is swallowed, so no update runs and the caller is not
            // told.
            context.startService(UpdateService.buildIntent(context, bean, isLocated, updateCity, true));
        } catch (IllegalStateException e) {
        }
    }

    public static String roundTwoDecimals(String value) {
        try {
            // The pattern keeps exactly two decimals with at least one integer digit: "3.14159"
            // gives "3.14" and "5" gives "5.00". Unparsable text returns "". A null value makes
            // parseDouble throw NullPointerException, which this catch does not handle.
            return new DecimalFormat("#0.00").format(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void fetchLifeIndexForLocation(String latA, String latB,
                                                  WeatherCallback callback) {
        try {
            long now = System.currentTimeMillis() / 1000;
            // A code ending in "located" marks a located city: no adcode is used, and the request
            // goes by the coordinates in latA. Otherwise the first six characters are the adcode
            // and the coordinates are left blank. A code shorter than six characters throws here
            // and is reported through the catch below.
            String adcode = latB.endsWith("located") ? "" : latB.substring(0, 6);
            Logger.log("后台定位", "jwd==" + latA + " ------------- adcode==" + adcode);
            // Exactly one of the adcode and coordinate arguments is non-empty, as chosen above.
            // The request runs asynchronously, and its result arrives through the observer rather
            // than as a return value.
            HttpClient2.create(ModuleApi.class).getWeather(
                    false, "2.6", "weather_daily_lifeindex_d40_moon",
                    TextUtils.isEmpty(adcode) ? "" : adcode,
                    TextUtils.isEmpty(adcode) ? latA : "",
                    "24", "15").subscribeWith(new Observer<CaiYWeatherBean<CaiYWeatherBean.Data>>() {
                @Override public void onSubscribe(Disposable d) {}

                @Override public void onError(Throwable e) {
                    // Network and parse failures from the request end up here. callback is used
                    // without a null check, unlike in the catch below.
                    callback.onError();
                }

                @Override public void onNext(CaiYWeatherBean<CaiYWeatherBean.Data> response) {
                    // The callback receives the data before the log line, which then reads the
                    // realtime temperature from the same response.
                    callback.onSuccess(response.data);
                    Logger.log("后台定位后返回数据", "当前温度==" +
                            response.data.getWeather().getRealtime().getTemperature() +
                            " -------------");
                }

                @Override public void onComplete() {}
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Failures while building or subscribing the request, such as a bad code, are reported
            // through the same callback, guarded against null.
            if (callback != null) callback.onError();
        }
    }

    public static void writeFileContent(Context context, String filename, String content) {
        File file = new File(context.getFilesDir().getPath() + "/" + filename);
        // The old file is deleted and recreated, so although the stream opens in append mode, each
        // call leaves only the new content.
        if (file.exists()) file.delete();
        BufferedWriter writer = null;
        try {
            file.createNewFile();
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            // Any failure is only printed; the caller gets no signal that the cache was not
            // written.
            writer.write(content);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    // Closing flushes the BufferedWriter; content reaches the file only once this
                    // runs.
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Combines average max temperature and rainy day count
     */
    public static String buildDailySummary(List<D40.Day> list) {
        // Daily maxima are parsed as integers and averaged with integer division, which truncates.
        // For example, maxima 10, 11 and 13 give 34/3 = 11, and with one rainy day the result is
        // "11°#1天有雨". The '#' separates the two parts. An empty list throws ArithmeticException,
        // and a non-integer maximum throws NumberFormatException.
        int totalMax = 0;
        int rainDays = 0;
        for (int i = 0; i < list.size(); i++) {
            totalMax += Integer.parseInt(list.get(i).getCy_TMAXFormat());
            if (hasRain(list.get(i).getCy_SKYCONWORD())) rainDays++;
        }
        return totalMax / list.size() + "°#" + rainDays + "天有雨";
    }

    public static int[] gradientColorsFor(String colorName) {
        // The two entries are the start and end colors of the gradient. A name not in the switch
        // leaves both at 0, which is a fully transparent color in ARGB.
        int[] colors = new int[2];
        switch (colorName) {
            case "蓝色": colors[0] = -12279556; colors[1] = -4596226; break;
            case "黄色": colors[0] = -734370;   colors[1] = -336755;  break;
            case "橙色": colors[0] = -22172;    colors[1] = -8794;    break;
            case "红色": colors[0] = -361360;   colors[1] = -17754;   break;
        }
        return colors;
    }

    public static GradientDrawable createGradientDrawable(
            String colorName, int shape, int gradientType, float[] cornerRadii,
            int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setGradientType(gradientType);
        drawable.setColors(gradientColorsFor(colorName));
        drawable.setCornerRadii(cornerRadii);
        // A width of 0 or less means no border; backgroundWithStroke relies on this when
        // withStroke is false.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    public static void deleteFile(String path) {
        File file = new File(path);
        // Only regular files are removed; directories and missing paths are left alone, and the
        // result of delete is ignored.
        if (file.isFile() && file.exists()) {
            file.delete();
        }
    }

    public static void deleteCacheFiles(Context context, String fileId) {
        try {
            deleteFile(context.getFilesDir().getPath() + "/" + fileId);
            // Each city has its main cache file, named by its code, plus a companion file with the
            // "-weather_air" suffix, and both are removed.
            deleteFile(context.getFilesDir().getPath() + "/" + fileId + "-weather_air");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String formatLocationName(String township, String detail,
                                             String code) {
        // For a located city, the township is split on spaces and the second word is kept; for
        // example, "北京市 海淀区" gives "海淀区", and a single word is returned unchanged. Other cities
        // get the detail appended after a space when it is non-empty. A null code throws
        // NullPointerException.
        if (code.endsWith("located")) {
            String[] parts = township.split(" ");
            if (parts.length > 1) township = parts[1];
        } else if (!TextUtils.isEmpty(detail)) {
            township = township + " " + detail;
        }
        return township;
    }

    /**
     * Builds forecast text for a given day (isToday = true → "今天", false → "明天")
     */
    public static String buildDailyForecastText(Weather data, String cityName, boolean isToday) {
        // Each daily list needs at least three entries, because indices 1 and 2 are read as today
        // and tomorrow; a shorter list throws IndexOutOfBoundsException.
        Daily daily = data.getDaily();
        List<Skycon_08h_20h> morningList = daily.getSkycon_08h_20h();
        List<Skycon_20h_32h> eveningList = daily.getSkycon_20h_32h();
        List<Temperature> tempList = daily.getTemperature();

        Skycon_08h_20h today = morningList.get(1);
        Skycon_20h_32h today2 = eveningList.get(1);
        Skycon_08h_20h tomorrow = morningList.get(2);
        Skycon_20h_32h tomorrow2 = eveningList.get(2);
        Temperature infoToday = tempList.get(1);
        Temperature infoTomorrow = tempList.get(2);

        String timeTextToday      = skyconToText(today.getValue());
        String timeText2Today     = skyconToText(today2.getValue());
        String timeTextTomorrow   = skyconToText(tomorrow.getValue());
        String timeText2Tomorrow  = skyconToText(tomorrow2.getValue());
        // Today's wind comes from the realtime reading, while tomorrow's comes from the daily
        // average at index 2. In both cases only the first speed_level entry is used.
        String realtimeWind       = data.getRealtime().getWind().getSpeed_direction() + "风";
        String realtimeWindSpeed  = (String) data.getRealtime().getWind().getSpeed_level().get(0) + "级";
        String todayWind          = ((Wind) daily.getWind().get(2)).getAvg().getSpeed_direction() + "风";
        String todayWindSpeed     = (String) ((Wind) daily.getWind().get(2)).getAvg().getSpeed_level().get(0) + "级";
        // The daily average China AQI is parsed as an integer. A value with a fraction, such as
        // "35.0", throws NumberFormatException here, unlike aqiLevelFromString, which drops the
        // fraction.
        String aqiToday           = aqiPollutionText(Integer.parseInt(((Aqi) data.getDaily().getAir_quality().getAqi().get(1)).getAvg().getChn()));
        String aqiTomorrow        = aqiPollutionText(Integer.parseInt(((Aqi) data.getDaily().getAir_quality().getAqi().get(2)).getAvg().getChn()));

        // This follows the same rule as transitionText: one word when morning and evening match,
        // otherwise "A转B".
        String transitionToday    = timeTextToday.equals(timeText2Today)     ? timeTextToday     : timeTextToday + "转" + timeText2Today;
        String transitionTomorrow = timeTextTomorrow.equals(timeText2Tomorrow) ? timeTextTomorrow : timeTextTomorrow + "转" + timeText2Tomorrow;

        if (isToday) {
            // For example, morning CLOUDY, evening LIGHT_RAIN, temperatures 12 to 20, AQI 80 and a
            // realtime wind of direction "东北" at level "3" give
            // "今天白天到夜间阴转小雨，温度12°C~20°C，空气质量良，东北风3级。".
            return "今天白天到夜间" + transitionToday
                    + "，温度" + infoToday.getMin() + "°C~" + infoToday.getMax() + "°C"
                    + "，空气质量" + aqiToday
                    + "，" + realtimeWind + realtimeWindSpeed + "。";
        } else {
            // Unlike the today sentence, the wind direction and level are separated by a space
            // here.
            return "明天天气" + transitionTomorrow
                    + "，温度" + infoTomorrow.getMin() + "°C~" + infoTomorrow.getMax() + "°C"
                    + "，空气质量" + aqiTomorrow
                    + "，" + todayWind + " " + todayWindSpeed + "。";
        }
    }

    /**
     * This uses the same index rules and AQI parsing as buildDailyForecastText, but leaves out
     * wind and names the city. The "..." runs mark pauses between spoken phrases.
     */
    public static String buildBroadcastText(Weather data, String cityName) {
        Daily daily = data.getDaily();
        List<Skycon_08h_20h> morningList = daily.getSkycon_08h_20h();
        List<Skycon_20h_32h> eveningList = daily.getSkycon_20h_32h();
        List<Temperature> tempList = daily.getTemperature();

        Skycon_08h_20h today = morningList.get(1);
        Skycon_20h_32h today2 = eveningList.get(1);
        Skycon_08h_20h tomorrow = morningList.get(2);
        Skycon_20h_32h tomorrow2 = eveningList.get(2);
        Temperature infoToday = tempList.get(1);
        Temperature infoTomorrow = tempList.get(2);

        String timeTextToday      = skyconToText(today.getValue());
        String timeText2Today     = skyconToText(today2.getValue());
        String timeTextTomorrow   = skyconToText(tomorrow.getValue());
        String timeText2Tomorrow  = skyconToText(tomorrow2.getValue());
        String aqiToday           = aqiPollutionText(Integer.parseInt(((Aqi) data.getDaily().getAir_quality().getAqi().get(1)).getAvg().getChn()));
        String aqiTomorrow        = aqiPollutionText(Integer.parseInt(((Aqi) data.getDaily().getAir_quality().getAqi().get(2)).getAvg().getChn()));

        String transitionToday    = timeTextToday.equals(timeText2Today)     ? timeTextToday     : timeTextToday + "转" + timeText2Today;
        String transitionTomorrow = timeTextTomorrow.equals(timeText2Tomorrow) ? timeTextTomorrow : timeTextTomorrow + "转" + timeText2Tomorrow;

        // The greeting depends on the device's current hour, so the same data yields different
        // text at different times of day.
        String greeting = greetingByTime();
        return greeting + "...实时天气为您播报..." + cityName
                + "...今天白天到夜间..." + transitionToday + "...温度"
                + infoToday.getMin() + "到" + infoToday.getMax() + "摄氏度......"
                + "空气质量" + aqiToday + "...明天天气..." + transitionTomorrow + "...温度"
                + infoTomorrow.getMin() + "到" + infoTomorrow.getMax() + "摄氏度......"
                + "空气质量" + aqiTomorrow;
    }

    /**
     * Returns color resource for an AQI value
     */
    public static int aqiColorRes(int aqi) {
        // All thresholds are exclusive, so a boundary value takes the lower band: 50 is excellent,
        // 51 is good, and 300 is heavy rather than severe.
        if (aqi > 300) return R.color.air_quality_severe;
        if (aqi > 200) return R.color.air_quality_heavy;
        if (aqi > 150) return R.color.air_quality_medium;
        if (aqi > 100) return R.color.air_quality_light;
        if (aqi > 50)  return R.color.air_quality_good;
        return R.color.air_quality_excellent;
    }

    /**
     * The bands are the same as aqiColorRes, but the medium, good and excellent levels use an
     * alternate set of color resources.
     */
    public static int aqiColorResAlt(int aqi) {
        if (aqi > 300) return R.color.air_quality_severe;
        if (aqi > 200) return R.color.air_quality_heavy;
        if (aqi > 150) return R.color.air_quality_medium2;
        if (aqi > 100) return R.color.air_quality_light;
        if (aqi > 50)  return R.color.air_quality_good2;
        return R.color.air_quality_excellent2;
    }

    public static String aqiLevelText(int aqi) {
        // Negative values fall through every check and get a label of their own, distinct from the
        // one for 0 to 50.
        if (aqi > 300) return "严重";
        if (aqi > 200) return "重度";
        if (aqi > 150) return "中度";
        if (aqi > 100) return "轻度";
        if (aqi > 50)  return "良";
        if (aqi >= 0)  return "优";
        return "健康";
    }

    public static String aqiLevelFromString(String aqiStr) {
        // The split is on a literal dot, escaped for regex, and only the integer part is kept, so
        // "87.6" gives 87, which is in the good band. An empty string throws
        // NumberFormatException.
        return aqiLevelText(Integer.parseInt(aqiStr.split("\\.")[0]));
    }

    public static String aqiPollutionText(int aqi) {
        // The bands match aqiLevelText with a pollution suffix from light upward. Negative values
        // get the excellent label here rather than a separate one.
        if (aqi > 300) return "严重污染";
        if (aqi > 200) return "重度污染";
        if (aqi > 150) return "中度污染";
        if (aqi > 100) return "轻度污染";
        if (aqi > 50)  return "良";
        return "优";
    }

    public static int aqiColorRes(float aqi) {
        // This float overload uses the same thresholds, so fractions count: 50.5 is good here,
        // while the int overload would be given 50 and return excellent.
        if (aqi > 300) return R.color.air_quality_severe;
        if (aqi > 200) return R.color.air_quality_heavy;
        if (aqi > 150) return R.color.air_quality_medium;
        if (aqi > 100) return R.color.air_quality_light;
        if (aqi > 50)  return R.color.air_quality_good;
        return R.color.air_quality_excellent;
    }

    public static int aqiColorFromText(String aqiText) {
        try {
            // The first matching label wins. A null text throws NullPointerException inside the
            // try, is caught, and falls back to the excellent color like any unmatched text.
            if (aqiText.contains("优")) return R.color.air_quality_excellent;
            if (aqiText.contains("良")) return R.color.air_quality_good;
            if (aqiText.contains("轻度")) return R.color.air_quality_light;
            if (aqiText.contains("中度")) return R.color.air_quality_medium;
            if (aqiText.contains("重度")) return R.color.air_quality_heavy;
            if (aqiText.contains("严重")) return R.color.air_quality_severe;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return R.color.air_quality_excellent;
    }

    public static String aqiDescription(int aqi) {
        // Zero and negative values both resolve to the excellent description. Every branch goes
        // through resolveString, so the application context must be available.
        if (aqi > 300) return resolveString(R.string.aqi_desc_severe);
        if (aqi > 200) return resolveString(R.string.aqi_desc_heavy);
        if (aqi > 150) return resolveString(R.string.aqi_desc_medium);
        if (aqi > 100) return resolveString(R.string.aqi_desc_light);
        if (aqi > 50)  return resolveString(R.string.aqi_desc_good);
        if (aqi >= 0)  return resolveString(R.string.aqi_desc_excellent);
        return resolveString(R.string.aqi_desc_excellent);
    }

    public static int coColorRes(double co) {
        // Because the value is a double, fractions are compared directly; for example, 5.5 gives
        // the good color and 5.0 gives excellent.
        if (co > 90) return R.color.air_quality_severe;
        if (co > 60) return R.color.air_quality_heavy;
        if (co > 35) return R.color.air_quality_medium;
        if (co > 10) return R.color.air_quality_light;
        if (co > 5)  return R.color.air_quality_good;
        return R.color.air_quality_excellent;
    }

    public static CaiYWeatherBean.Data loadCachedWeather() {
        try {
            // The ordering puts located cities first and then the most recently inserted id, so
            // the current location's cache is preferred when one exists.
            CityWeather city = LitePal
                    .order("isLocated desc,id desc")
                    .findFirst(CityWeather.class);
            String json = readFileContent(AppContext.getContext(), city.getCode());
            return new Gson().fromJson(json, CaiYWeatherBean.Data.class);
        } catch (Exception e) {
            // Having no stored city, reading a missing or unreadable file, or malformed JSON all
            // end here as null.
            return null;
        }
    }

    public static void fetchLifeIndex(CityWeather city, WeatherCallback callback) {
        try {
            String latLng = city.getDetail();
            long now = System.currentTimeMillis() / 1000;
            String code = city.getCode();
            // The same adcode-or-coordinates rule as fetchLifeIndexForLocation applies, taken from
            // the stored city: its code decides the branch, and its detail holds the coordinates.
            String adcode = code.endsWith("located") ? "" : code.substring(0, 6);
            HttpClient2.create(ModuleApi.class).getWeather(
                    false, "2.6", "weather_daily_lifeindex_d40_moon",
                    TextUtils.isEmpty(adcode) ? "" : adcode,
                    TextUtils.isEmpty(adcode) ? latLng : "",
                    "24", "15").subscribeWith(
                    new Observer<CaiYWeatherBean<CaiYWeatherBean.Data>>() {
                        @Override public void onSubscribe(Disposable d) {}
                        @Override public void onError(Throwable e) {
                            callback.onError();
                        }
                        @Override public void onNext(CaiYWeatherBean<CaiYWeatherBean.Data> response) {
                            // This variant does no logging; data goes to the callback unchanged.
                            callback.onSuccess(response.data);
                        }
                        @Override public void onComplete() {}
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) callback.onError();
        }
    }

    public static int no2ColorRes(int no2) {
        // Thresholds are exclusive, like the AQI bands: a reading of exactly 100 is excellent and
        // 101 is good.
        if (no2 > 2340) return R.color.air_quality_severe;
        if (no2 > 1200) return R.color.air_quality_heavy;
        if (no2 > 700)  return R.color.air_quality_medium;
        if (no2 > 200)  return R.color.air_quality_light;
        if (no2 > 100)  return R.color.air_quality_good;
        return R.color.air_quality_excellent;
    }

    public static int o3ColorRes(int o3) {
        // Values up to 160 are excellent; each higher band starts just above the listed number.
        if (o3 > 800) return R.color.air_quality_severe;
        if (o3 > 400) return R.color.air_quality_heavy;
        if (o3 > 300) return R.color.air_quality_medium;
        if (o3 > 200) return R.color.air_quality_light;
        if (o3 > 160) return R.color.air_quality_good;
        return R.color.air_quality_excellent;
    }

    public static int pm10ColorRes(int pm10) {
        // For example, 150 stays in the good band and 151 moves to light.
        if (pm10 > 420) return R.color.air_quality_severe;
        if (pm10 > 350) return R.color.air_quality_heavy;
        if (pm10 > 250) return R.color.air_quality_medium;
        if (pm10 > 150) return R.color.air_quality_light;
        if (pm10 > 50)  return R.color.air_quality_good;
        return R.color.air_quality_excellent;
    }

    public static int pm25ColorRes(int pm25) {
        // For example, a reading of 75 is good, 76 is light, and 251 is severe.
        if (pm25 > 250) return R.color.air_quality_severe;
        if (pm25 > 150) return R.color.air_quality_heavy;
        if (pm25 > 115) return R.color.air_quality_medium;
        if (pm25 > 75)  return R.color.air_quality_light;
        if (pm25 > 35)  return R.color.air_quality_good;
        return R.color.air_quality_excellent;
    }

    public static int so2ColorRes(int so2) {
        // Values above 150 up to 500 share the good color, the widest band in this set.
        if (so2 > 1600) return R.color.air_quality_severe;
        if (so2 > 800)  return R.color.air_quality_heavy;
        if (so2 > 650)  return R.color.air_quality_medium;
        if (so2 > 500)  return R.color.air_quality_light;
        if (so2 > 150)  return R.color.air_quality_good;
        return R.color.air_quality_excellent;
    }

    public static String resolveString(int resId) {
        // This depends on AppContext.getContext returning a live context; every aqiDescription
        // branch calls this.
        return AppContext.getContext().getString(resId);
    }

    public static String greetingByTime() {
        Calendar cal = Calendar.getInstance();
        // Hours 6 to 10 give the morning greeting, 11 and 12 noon, and 13 to 17 afternoon. Every
        // other hour, including 0 to 5, gives the evening greeting.
        if (cal.get(Calendar.HOUR_OF_DAY) > 5 && cal.get(Calendar.HOUR_OF_DAY) < 11) return "早上好";
        if (cal.get(Calendar.HOUR_OF_DAY) >= 11 && cal.get(Calendar.HOUR_OF_DAY) < 13) return "中午好";
        if (cal.get(Calendar.HOUR_OF_DAY) >= 13 && cal.get(Calendar.HOUR_OF_DAY) < 18) return "下午好";
        return "晚上好";
    }

    // The members below are the names that callers use for the helpers above; each is the same
    // helper under that name.

    public static String getSkyconText(String skycon) {
        return skyconToText(skycon);
    }

    public static String getSkyconName(String skycon) {
        return skyconToText(skycon);
    }

    public static String skyconWord(String skycon) {
        return skyconToText(skycon);
    }

    public static int getWeatherIcon(String skycon) {
        // This alias returns the small icon, while getWeatherIconRes and skyconIcon return the big
        // one.
        return iconForSkycon(skycon);
    }

    public static int getWeatherIconRes(String skycon) {
        return bigIconForSkycon(skycon);
    }

    public static int skyconIcon(String skycon) {
        return bigIconForSkycon(skycon);
    }

    public static boolean isRain(String text) {
        return hasRain(text);
    }

    public static boolean isSnow(String text) {
        return hasSnow(text);
    }

    public static String getWeatherSummary(Weather data, String cityName) {
        // This alias and buildForecastText both return the spoken broadcast text, not the per-day
        // sentence.
        return buildBroadcastText(data, cityName);
    }

    public static String buildForecastText(Weather data, String cityName) {
        return buildBroadcastText(data, cityName);
    }

    public static String getPeriodSummary(Weather data, String cityName, boolean isToday) {
        // isToday picks between the today and tomorrow sentences of buildDailyForecastText.
        return buildDailyForecastText(data, cityName, isToday);
    }

    public static String buildDetail(Weather data, String cityName, boolean isToday) {
        return buildDailyForecastText(data, cityName, isToday);
    }

    public static void showNotification(Context context, NotificationWeatherBean bean,
                                        boolean isLocated, boolean updateCity) {
        startUpdateService(context, bean, isLocated, updateCity);
    }

    public static void saveWeatherCache(Context context, String cityCode, String json) {
        // cityCode becomes the file name, which is the same name loadCachedWeather reads back
        // through the stored city's code.
        writeFileContent(context, cityCode, json);
    }

    public static void removeCity(Context context, String cityCode) {
        // Both the city's main file and its air-quality companion file are removed.
        deleteCacheFiles(context, cityCode);
    }

    public static String getLocationName(String township, String detail, String code) {
        return formatLocationName(township, detail, code);
    }

    public static String getGreeting() {
        return greetingByTime();
    }

    public static String getAqiLevel(int aqi) {
        return aqiLevelText(aqi);
    }

    public static String getAqiLevel(String aqiStr) {
        // String input has its fraction dropped before the level lookup, unlike the int overload
        // above.
        return aqiLevelFromString(aqiStr);
    }

    public static String aqiLevelName(int aqi) {
        return aqiLevelText(aqi);
    }

    public static int getAqiColorRes(int aqi) {
        return aqiColorRes(aqi);
    }

    public static int getAqiColor(float aqi) {
        // With a float argument this calls the float overload of aqiColorRes, so fractional AQI
        // values are compared before any truncation.
        return aqiColorRes(aqi);
    }

    public static int aqiColorForValue(float aqi) {
        return aqiColorRes(aqi);
    }

    public static String aqiTip(int aqi) {
        return aqiDescription(aqi);
    }

    public static String getAqiTip(int aqi) {
        return aqiDescription(aqi);
    }

    public static String aqiLevelDesc(int aqi) {
        return aqiDescription(aqi);
    }
}
