package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Weather computed from a city's base climate, the date and the hour: a seasonal curve between its
 * January and July means, a day-to-day swing fixed by city and date, a day/night curve, and sky, rain,
 * wind and air quality drawn from numbers fixed by city and date (Data.unit). Same city + date + hour,
 * same answer.
 */
final class WeatherGen {

    static final ZoneId TZ = ZoneId.of("Asia/Shanghai");
    private static final String[] DIRS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private WeatherGen() {
    }

    /** One day of one city. */
    static final class Day {
        LocalDate date;
        double tMax;
        double tMin;
        /** "" (dry), or the precipitation kind "RAIN"/"SNOW" with its level. */
        String precip = "";
        String level = "";
        String skyDay;
        String skyNight;
        double windKmh;
        int windDir;
        double humidity;
        double cloud;
        int aqi;
        double visibility;
        double pressure;
    }

    static Day day(Data.City c, LocalDate d) {
        long e = d.toEpochDay();
        int doy = d.getDayOfYear();
        double season = 0.5 - 0.5 * Math.cos(2 * Math.PI * (doy - 15) / 365.25); // 0 mid-January .. 1 mid-July
        double mean = c.janTemp + (c.julTemp - c.janTemp) * season
                + 3 * Math.sin(2 * Math.PI * e / 7.3 + 6.28 * Data.unit(c.code, 0, 1))
                + 2 * Math.sin(2 * Math.PI * e / 3.1 + 6.28 * Data.unit(c.code, 0, 2))
                + (Data.unit(c.code, e, 3) - 0.5) * 2;
        double range = 6 + 6 * (1 - c.wetness);
        Day day = new Day();
        day.date = d;
        double pRain = c.wetness * (0.3 + 0.5 * season);
        double r = Data.unit(c.code, e, 4);
        String sky;
        if (r < pRain) {
            double l = Data.unit(c.code, e, 5);
            day.level = l < 0.55 ? "LIGHT" : l < 0.82 ? "MODERATE" : l < 0.95 ? "HEAVY" : "STORM";
            day.precip = mean < 1 ? "SNOW" : "RAIN";
            sky = day.level + "_" + day.precip;
            range *= 0.5;
            mean -= 1.5;
        } else if (r < pRain + 0.2) {
            sky = "CLOUDY";
            range *= 0.7;
        } else if (r < pRain + 0.45) {
            sky = "PARTLY_CLOUDY_DAY";
        } else {
            sky = "CLEAR_DAY";
        }
        double aqi = c.aqi * (1 + 0.6 * (1 - season)) * (0.55 + 0.9 * Data.unit(c.code, e, 6));
        if (!day.precip.isEmpty()) {
            aqi *= 0.6;
        }
        day.aqi = (int) Math.round(Math.max(15, aqi));
        if (day.precip.isEmpty() && day.aqi > 150) {
            sky = day.aqi > 250 ? "HEAVY_HAZE" : day.aqi > 200 ? "MODERATE_HAZE" : "LIGHT_HAZE";
        }
        day.skyDay = sky;
        day.skyNight = sky.replace("_DAY", "_NIGHT");
        day.tMax = mean + range / 2;
        day.tMin = mean - range / 2;
        day.windKmh = 4 + 26 * Data.unit(c.code, e, 7) * (day.precip.isEmpty() ? 0.8 : 1.2);
        day.windDir = (int) (360 * Data.unit(c.code, e, 8));
        day.humidity = Math.min(0.98, 0.25 + 0.5 * c.wetness + (day.precip.isEmpty() ? 0.1 * Data.unit(c.code, e, 9) : 0.3));
        day.cloud = sky.startsWith("CLEAR") ? 0.1 : sky.startsWith("PARTLY") ? 0.45 : 0.9;
        day.visibility = Math.max(1.5, 30 - day.aqi / 12.0 - (day.precip.isEmpty() ? 0 : 10));
        day.pressure = 101325 - 800 * season - 300 * (day.precip.isEmpty() ? 0 : 1) + 200 * Data.unit(c.code, e, 10);
        return day;
    }

    /** Temperature at an hour of a day: lowest near 05:00, highest near 14:00. */
    static double hourTemp(Day d, int hour) {
        double x = Math.cos(2 * Math.PI * (hour - 14) / 24.0);
        return d.tMin + (d.tMax - d.tMin) * (0.5 + 0.5 * x);
    }

    static boolean isNight(int hour) {
        return hour < 6 || hour >= 18;
    }

    /** Sky at an hour: a rainy day rains in some hours and is cloudy in the others. */
    static String hourSky(Data.City c, Day d, int hour) {
        if (!d.precip.isEmpty()) {
            return Data.unit(c.code, d.date.toEpochDay() * 24 + hour, 11) < 0.65 ? d.level + "_" + d.precip : "CLOUDY";
        }
        return isNight(hour) ? d.skyNight : d.skyDay;
    }

    static double hourPrecip(Data.City c, Day d, int hour) {
        String sky = hourSky(c, d, hour);
        if (sky.endsWith("_RAIN") || sky.endsWith("_SNOW")) {
            double base = sky.startsWith("LIGHT") ? 0.8 : sky.startsWith("MODERATE") ? 3 : sky.startsWith("HEAVY") ? 8 : 18;
            return base * (0.6 + 0.8 * Data.unit(c.code, d.date.toEpochDay() * 24 + hour, 12));
        }
        return 0;
    }

    static int hourAqi(Data.City c, Day d, int hour) {
        return (int) Math.round(d.aqi * (0.85 + 0.3 * Data.unit(c.code, d.date.toEpochDay() * 24 + hour, 13)));
    }

    static String aqiDesc(int aqi) {
        if (aqi <= 50) return "优";
        if (aqi <= 100) return "良";
        if (aqi <= 150) return "轻度污染";
        if (aqi <= 200) return "中度污染";
        if (aqi <= 300) return "重度污染";
        return "严重污染";
    }

    static String r0(double v) {
        return String.valueOf(Math.round(v));
    }

    static String r2(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static JsonArray strings(String... s) {
        JsonArray a = new JsonArray();
        for (String x : s) {
            a.add(x);
        }
        return a;
    }

    /** The Chinese name of each Beaufort level 0-12. */
    private static final String[] WIND_NAMES = {"无风", "软风", "轻风", "微风", "和风", "清风", "强风", "疾风", "大风", "烈风", "狂风", "暴风", "飓风"};

    /** Wind speed_direction (e.g. "东南") and speed_level ([Beaufort level, its name], e.g. ["3", "微风"]), plus speed/direction. */
    static JsonObject wind(double kmh, int dir) {
        JsonObject w = new JsonObject();
        int bf = Math.max(1, beaufort(kmh));
        w.addProperty("speed", r2(kmh));
        w.addProperty("direction", String.valueOf(dir));
        w.addProperty("speed_direction", DIRS[(int) Math.round(dir / 45.0) % 8]);
        w.add("speed_level", strings(String.valueOf(bf), WIND_NAMES[bf]));
        return w;
    }

    static int beaufort(double kmh) {
        double[] lim = {1, 6, 12, 20, 29, 39, 50, 62, 75, 89, 103, 118};
        for (int i = 0; i < lim.length; i++) {
            if (kmh < lim[i]) return i;
        }
        return 12;
    }

    static JsonObject aqiValue(int aqi) {
        JsonObject v = new JsonObject();
        v.addProperty("chn", String.valueOf(aqi));
        v.addProperty("usa", String.valueOf(Math.round(aqi * 1.1)));
        return v;
    }

    static String iso(LocalDateTime t) {
        return String.format(Locale.ROOT, "%04d-%02d-%02dT%02d:00+08:00", t.getYear(), t.getMonthValue(), t.getDayOfMonth(), t.getHour());
    }

    static String dayIso(LocalDate d) {
        return d + "T00:00+08:00";
    }

    /** "HH:mm" of sunrise (rise=true) or sunset at the city on a day, local time (UTC+8). */
    static String sunTime(Data.City c, LocalDate d, boolean rise) {
        int doy = d.getDayOfYear();
        double decl = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + doy) / 365.0);
        double lat = Math.toRadians(c.lat);
        double cosH = (Math.sin(Math.toRadians(-0.83)) - Math.sin(lat) * Math.sin(decl)) / (Math.cos(lat) * Math.cos(decl));
        double h = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosH))));
        double b = 2 * Math.PI * (doy - 81) / 364.0;
        double eot = 9.87 * Math.sin(2 * b) - 7.53 * Math.cos(b) - 1.5 * Math.sin(b);
        double noon = 12 - (c.lng - 120) / 15.0 - eot / 60.0;
        double t = rise ? noon - h / 15.0 : noon + h / 15.0;
        int minutes = (int) Math.round(t * 60);
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * The answer's data: location, weather (realtime, minutely, hourly from yesterday 00:00 with
     * hourlySteps hours from the current one, daily from yesterday, alert, forecast_keypoint) and, as the type asks, lifeindex, d40, cyairtop, cyairstations.
     */
    static JsonObject data(Data.City c, double lat, double lng, String type, int hourlySteps, int dailySteps, boolean alert,
                           ZonedDateTime now) {
        LocalDate today = now.toLocalDate();
        int hourNow = now.getHour();
        Day todayD = day(c, today);
        JsonObject data = new JsonObject();
        data.add("location", strings(String.valueOf(lng), String.valueOf(lat)));
        JsonObject weather = new JsonObject();
        data.add("weather", weather);

        // realtime
        JsonObject rt = new JsonObject();
        double tNow = hourTemp(todayD, hourNow);
        String skyNow = hourSky(c, todayD, hourNow);
        int aqiNow = hourAqi(c, todayD, hourNow);
        rt.addProperty("status", "ok");
        rt.addProperty("temperature", r0(tNow));
        rt.addProperty("apparent_temperature", r0(tNow - todayD.windKmh / 15.0 + (todayD.humidity - 0.5) * 4));
        rt.addProperty("humidity", r2(todayD.humidity));
        rt.addProperty("cloudrate", r2(todayD.cloud));
        rt.addProperty("skycon", skyNow);
        rt.addProperty("visibility", r2(todayD.visibility));
        rt.addProperty("pressure", r2(todayD.pressure));
        rt.add("wind", wind(todayD.windKmh, todayD.windDir));
        JsonObject aq = new JsonObject();
        aq.addProperty("pm25", r0(aqiNow * 0.68));
        aq.addProperty("pm10", r0(aqiNow * 1.05));
        aq.addProperty("o3", r0(40 + aqiNow * 0.5));
        aq.addProperty("so2", r0(3 + aqiNow * 0.06));
        aq.addProperty("no2", r0(10 + aqiNow * 0.3));
        aq.addProperty("co", String.format(Locale.ROOT, "%.1f", 0.3 + aqiNow / 250.0));
        aq.add("aqi", aqiValue(aqiNow));
        JsonObject desc = new JsonObject();
        desc.addProperty("chn", aqiDesc(aqiNow));
        desc.addProperty("usa", aqiDesc(aqiNow));
        aq.add("description", desc);
        rt.add("air_quality", aq);
        weather.add("realtime", rt);

        // minutely: the next two hours, one value a minute (mm/h)
        JsonObject minutely = new JsonObject();
        JsonArray p2h = new JsonArray();
        int firstWet = -1;
        int firstDry = -1;
        for (int m = 0; m < 120; m++) {
            ZonedDateTime t = now.plusMinutes(m);
            Day d = t.toLocalDate().equals(today) ? todayD : day(c, t.toLocalDate());
            double v = hourPrecip(c, d, t.getHour());
            p2h.add(r2(v));
            if (v > 0 && firstWet < 0) firstWet = m;
            if (v == 0 && firstDry < 0) firstDry = m;
        }
        String keypoint;
        if (firstWet < 0) {
            keypoint = "未来两小时不会下雨，放心出门吧";
        } else if (firstWet == 0) {
            keypoint = firstDry < 0 ? "雨一直下，未来两小时不会停" : "雨会在" + firstDry + "分钟后停止";
        } else {
            keypoint = "未来" + firstWet + "分钟后开始下雨";
        }
        minutely.addProperty("status", "ok");
        minutely.add("precipitation_2h", p2h);
        minutely.addProperty("description", keypoint);
        weather.add("minutely", minutely);
        weather.addProperty("forecast_keypoint", keypoint);

        // hourly, from yesterday 00:00: yesterday's and today's past hours, then hourlySteps from now
        JsonObject hourly = new JsonObject();
        JsonArray hTemp = new JsonArray();
        JsonArray hSky = new JsonArray();
        JsonArray hWind = new JsonArray();
        JsonArray hAqi = new JsonArray();
        JsonArray hPrecip = new JsonArray();
        LocalDateTime start = today.minusDays(1).atStartOfDay();
        Day d = null;
        for (int i = 0; i < 24 + hourNow + hourlySteps; i++) {
            LocalDateTime t = start.plusHours(i);
            if (d == null || !d.date.equals(t.toLocalDate())) {
                d = day(c, t.toLocalDate());
            }
            int h = t.getHour();
            JsonObject o = new JsonObject();
            o.addProperty("datetime", iso(t));
            o.addProperty("value", r0(hourTemp(d, h)));
            hTemp.add(o);
            o = new JsonObject();
            o.addProperty("datetime", iso(t));
            o.addProperty("value", hourSky(c, d, h));
            hSky.add(o);
            JsonObject w = wind(d.windKmh * (0.7 + 0.6 * Data.unit(c.code, d.date.toEpochDay() * 24 + h, 14)), d.windDir);
            w.addProperty("datetime", iso(t));
            hWind.add(w);
            o = new JsonObject();
            o.addProperty("datetime", iso(t));
            o.add("value", aqiValue(hourAqi(c, d, h)));
            hAqi.add(o);
            o = new JsonObject();
            o.addProperty("datetime", iso(t));
            o.addProperty("value", r2(hourPrecip(c, d, h)));
            hPrecip.add(o);
        }
        hourly.addProperty("status", "ok");
        hourly.add("temperature", hTemp);
        hourly.add("skycon", hSky);
        hourly.add("wind", hWind);
        hourly.add("precipitation", hPrecip);
        JsonObject hAq = new JsonObject();
        hAq.add("aqi", hAqi);
        hourly.add("air_quality", hAq);
        weather.add("hourly", hourly);

        // daily, from yesterday
        JsonObject daily = new JsonObject();
        JsonArray astro = new JsonArray(), temp = new JsonArray(), wind = new JsonArray(), hum = new JsonArray(),
                cloud = new JsonArray(), pres = new JsonArray(), vis = new JsonArray(), sky = new JsonArray(),
                sky1 = new JsonArray(), sky2 = new JsonArray(), dAqi = new JsonArray(), uv = new JsonArray();
        List<Day> days = new ArrayList<>();
        for (int i = 0; i < Math.max(2, dailySteps); i++) {
            Day dd = day(c, today.minusDays(1).plusDays(i));
            days.add(dd);
            String date = dayIso(dd.date);
            JsonObject a = new JsonObject();
            a.addProperty("date", date);
            JsonObject rise = new JsonObject();
            rise.addProperty("time", sunTime(c, dd.date, true));
            JsonObject set = new JsonObject();
            set.addProperty("time", sunTime(c, dd.date, false));
            a.add("sunrise", rise);
            a.add("sunset", set);
            astro.add(a);
            JsonObject t = new JsonObject();
            t.addProperty("date", date);
            t.addProperty("max", r0(dd.tMax));
            t.addProperty("min", r0(dd.tMin));
            t.addProperty("avg", r0((dd.tMax + dd.tMin) / 2));
            temp.add(t);
            JsonObject w = new JsonObject();
            w.addProperty("date", date);
            w.add("avg", wind(dd.windKmh, dd.windDir));
            w.add("max", wind(dd.windKmh * 1.4, dd.windDir));
            w.add("min", wind(dd.windKmh * 0.5, dd.windDir));
            wind.add(w);
            hum.add(avg(date, r2(dd.humidity)));
            cloud.add(avg(date, r2(dd.cloud)));
            pres.add(avg(date, r2(dd.pressure)));
            vis.add(avg(date, r2(dd.visibility)));
            sky.add(value(date, dd.skyDay));
            sky1.add(value(date, dd.skyDay));
            sky2.add(value(date, dd.skyNight));
            JsonObject aa = new JsonObject();
            aa.addProperty("date", date);
            aa.add("avg", aqiValue(dd.aqi));
            aa.add("max", aqiValue((int) Math.round(dd.aqi * 1.15)));
            aa.add("min", aqiValue((int) Math.round(dd.aqi * 0.85)));
            dAqi.add(aa);
            JsonObject u = new JsonObject();
            u.addProperty("date", date);
            int uvIndex = uvIndex(dd);
            u.addProperty("index", String.valueOf(uvIndex));
            u.addProperty("desc", uvDesc(uvIndex));
            uv.add(u);
        }
        daily.addProperty("status", "ok");
        daily.add("astro", astro);
        daily.add("temperature", temp);
        daily.add("wind", wind);
        daily.add("humidity", hum);
        daily.add("cloudrate", cloud);
        daily.add("pressure", pres);
        daily.add("visibility", vis);
        daily.add("skycon", sky);
        daily.add("skycon_08h_20h", sky1);
        daily.add("skycon_20h_32h", sky2);
        JsonObject dAq = new JsonObject();
        dAq.add("aqi", dAqi);
        daily.add("air_quality", dAq);
        JsonObject li = new JsonObject();
        li.add("ultraviolet", uv);
        daily.add("life_index", li);
        weather.add("daily", daily);

        // alerts
        JsonObject al = new JsonObject();
        al.addProperty("status", "ok");
        JsonArray content = new JsonArray();
        if (alert) {
            Day t = days.get(1);
            if (t.tMax >= 35) addAlert(content, c, "07" + (t.tMax >= 40 ? "03" : t.tMax >= 37 ? "02" : "01"), "高温",
                    "预计今天最高气温将达" + r0(t.tMax) + "℃，请注意防暑降温。");
            if (t.tMin <= -15) addAlert(content, c, "0401", "寒潮", "预计今天最低气温将降至" + r0(t.tMin) + "℃，请注意防寒保暖。");
            if ("HEAVY".equals(t.level) || "STORM".equals(t.level)) {
                boolean snow = "SNOW".equals(t.precip);
                addAlert(content, c, (snow ? "03" : "02") + ("STORM".equals(t.level) ? "03" : "02"), snow ? "暴雪" : "暴雨",
                        "预计今天将出现" + (snow ? "大到暴雪" : "大到暴雨") + "，请注意防范。");
            }
            if (t.windKmh >= 39) addAlert(content, c, "0501", "大风", "预计今天平均风力可达" + beaufort(t.windKmh) + "级，请注意防范。");
            if (t.aqi > 200) addAlert(content, c, "1302", "霾", "预计今天将出现中度以上霾，请减少户外活动。");
        }
        al.add("content", content);
        weather.add("alert", al);

        if (type.contains("lifeindex")) {
            data.add("lifeindex", LifeIndexGen.lifeIndex(c, days.subList(1, days.size()), aqiNow));
        }
        if (type.contains("d40")) {
            JsonObject d40 = new JsonObject();
            JsonArray list = new JsonArray();
            for (int i = 0; i < 40; i++) {
                Day dd = day(c, today.plusDays(i));
                JsonObject o = new JsonObject();
                o.addProperty("date", dd.date.toString());
                o.addProperty("cy_TMAX", r2(dd.tMax));
                o.addProperty("cy_TMIN", r2(dd.tMin));
                o.addProperty("cy_SKYCON", dd.skyDay);
                o.addProperty("cy_SKYCONWORD", skyWord(dd.skyDay));
                list.add(o);
            }
            d40.add("days", list);
            data.add("d40", d40);
        }
        if (type.contains("cyairtop")) {
            List<Data.City> ranked = new ArrayList<>(Data.cities);
            ranked.sort(Comparator.comparingInt(x -> hourAqi(x, day(x, today), hourNow)));
            JsonObject top = new JsonObject();
            JsonArray list = new JsonArray();
            for (Data.City x : ranked) {
                JsonObject o = new JsonObject();
                o.addProperty("area", x.name);
                o.addProperty("province", x.province);
                o.addProperty("aqi", String.valueOf(hourAqi(x, day(x, today), hourNow)));
                list.add(o);
            }
            top.add("aqi", list);
            data.add("cyairtop", top);
        }
        if (type.contains("cyairstations")) {
            String[] names = {"市监测站", "高新区", "体育中心", "植物园", "火车站", "经开区"};
            JsonObject st = new JsonObject();
            JsonArray list = new JsonArray();
            int n = 4 + (int) (3 * Data.unit(c.code, 0, 20));
            for (int i = 0; i < n; i++) {
                JsonObject o = new JsonObject();
                String name = i == 0 ? c.name.replace("市", "") + names[0] : c.district + names[i % names.length];
                o.addProperty("station", name);
                o.addProperty("aqi", String.valueOf((int) Math.round(aqiNow * (0.8 + 0.4 * Data.unit(c.code, today.toEpochDay(), 30 + i)))));
                o.addProperty("latitude", String.format(Locale.ROOT, "%.4f", c.lat + (Data.unit(c.code, i, 21) - 0.5) * 0.16));
                o.addProperty("longitude", String.format(Locale.ROOT, "%.4f", c.lng + (Data.unit(c.code, i, 22) - 0.5) * 0.16));
                list.add(o);
            }
            st.add("sub", list);
            data.add("cyairstations", st);
        }
        return data;
    }

    private static void addAlert(JsonArray content, Data.City c, String code, String kind, String text) {
        String[] colours = {"蓝色", "黄色", "橙色", "红色"};
        String colour = colours[Integer.parseInt(code.substring(2)) - 1];
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("title", c.name + "气象台发布" + kind + colour + "预警");
        o.addProperty("description", c.name + "气象台发布" + kind + colour + "预警：" + text);
        o.addProperty("status", "预警中");
        o.addProperty("province", c.province);
        o.addProperty("city", c.name);
        o.addProperty("adcode", c.code);
        content.add(o);
    }

    private static JsonObject avg(String date, String v) {
        JsonObject o = new JsonObject();
        o.addProperty("date", date);
        o.addProperty("avg", v);
        return o;
    }

    private static JsonObject value(String date, String v) {
        JsonObject o = new JsonObject();
        o.addProperty("date", date);
        o.addProperty("value", v);
        return o;
    }

    static int uvIndex(Day d) {
        double base = 2 + 8 * (0.5 - 0.5 * Math.cos(2 * Math.PI * (d.date.getDayOfYear() - 15) / 365.25));
        return (int) Math.round(base * (1 - 0.7 * d.cloud));
    }

    static String uvDesc(int i) {
        if (i <= 2) return "最弱";
        if (i <= 4) return "弱";
        if (i <= 6) return "中等";
        if (i <= 9) return "强";
        return "很强";
    }

    static String skyWord(String sky) {
        switch (sky) {
            case "CLEAR_DAY": case "CLEAR_NIGHT": return "晴";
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
            default: return sky;
        }
    }
}
