package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/** Life indexes (one entry a day from today: desc and detail) worked out from each day's weather. */
final class LifeIndexGen {

    private LifeIndexGen() {
    }

    static JsonObject lifeIndex(Data.City c, List<WeatherGen.Day> days, int aqiNow) {
        String[] keys = {"rainGearIndex", "ultravioletIndex", "anglingIndex", "carWashingIndex", "allergyIndex", "dryingIndex",
                "coldRiskIndex", "sportIndex", "morningExerciseIndex", "comfortIndex", "travelIndex", "datingIndex",
                "trafficIndex", "makeUpIndex", "airConditionerIndex", "AQIIndex", "dressingIndex"};
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonArray a = new JsonArray();
            for (int i = 0; i < days.size(); i++) {
                WeatherGen.Day d = days.get(i);
                int aqi = i == 0 ? aqiNow : d.aqi;
                String[] e = entry(k, d, aqi);
                JsonObject x = new JsonObject();
                x.addProperty("date", d.date.toString());
                x.addProperty("desc", e[0]);
                x.addProperty("detail", e[1]);
                a.add(x);
            }
            o.add(k, a);
        }
        return o;
    }

    private static String[] entry(String key, WeatherGen.Day d, int aqi) {
        boolean wet = !d.precip.isEmpty();
        double avg = (d.tMax + d.tMin) / 2;
        int uv = WeatherGen.uvIndex(d);
        switch (key) {
            case "rainGearIndex":
                return wet ? new String[]{"带伞", "有降水，出门请带好雨具。"} : new String[]{"不用带伞", "天气较好，出门无需带雨具。"};
            case "ultravioletIndex":
                return new String[]{WeatherGen.uvDesc(uv), uv > 6 ? "紫外线强，外出请涂抹防晒霜。" : "紫外线不强，适当防护即可。"};
            case "anglingIndex":
                return wet || d.windKmh > 29 ? new String[]{"不宜", "天气不佳，不宜垂钓。"} : new String[]{"适宜", "天气不错，适合垂钓。"};
            case "carWashingIndex":
                return wet ? new String[]{"不宜", "有降水，不宜洗车。"} : new String[]{"适宜", "无雨且风力不大，适合洗车。"};
            case "allergyIndex":
                return d.windKmh > 20 && !wet ? new String[]{"较易发", "风力较大，过敏体质者注意防护。"} : new String[]{"不易发", "天气条件不易诱发过敏。"};
            case "dryingIndex":
                return wet ? new String[]{"不宜", "有降水，不宜晾晒。"} : d.cloud < 0.5 ? new String[]{"极适宜", "天气晴好，适合晾晒。"} : new String[]{"适宜", "可以晾晒，注意天气变化。"};
            case "coldRiskIndex":
                return d.tMax - d.tMin > 10 || avg < 5 ? new String[]{"易发", "昼夜温差大或气温低，请注意防寒保暖。"} : new String[]{"少发", "天气舒适，不易感冒。"};
            case "sportIndex":
                return wet || aqi > 150 ? new String[]{"较不宜", "建议在室内运动。"} : new String[]{"适宜", "天气不错，适合户外运动。"};
            case "morningExerciseIndex":
                return wet || aqi > 150 ? new String[]{"不宜", "建议晨练改在室内进行。"} : new String[]{"适宜", "早晨空气清新，适合晨练。"};
            case "comfortIndex":
                return avg < 5 ? new String[]{"较冷", "天气较冷，注意保暖。"} : avg > 28 ? new String[]{"炎热", "天气炎热，注意防暑。"} : new String[]{"舒适", "温度适宜，感觉舒适。"};
            case "travelIndex":
                return wet ? new String[]{"一般", "有降水，出游请做好准备。"} : new String[]{"适宜", "天气较好，适合出游。"};
            case "datingIndex":
                return wet ? new String[]{"较不适宜", "有降水，约会请选室内。"} : new String[]{"适宜", "天气不错，适合约会。"};
            case "trafficIndex":
                return wet ? new String[]{"较差", "有降水，路面湿滑，请小心驾驶。"} : new String[]{"良好", "天气较好，路况良好。"};
            case "makeUpIndex":
                return d.humidity < 0.4 ? new String[]{"保湿", "空气干燥，注意保湿。"} : uv > 6 ? new String[]{"防晒", "紫外线较强，注意防晒。"} : new String[]{"控油", "天气湿润，注意控油。"};
            case "airConditionerIndex":
                return avg > 27 ? new String[]{"开启制冷空调", "天气炎热，适宜开启制冷空调。"} : avg < 8 ? new String[]{"开启制暖空调", "天气寒冷，适宜开启制暖空调。"} : new String[]{"较少开启", "温度舒适，可少开空调。"};
            case "AQIIndex":
                return new String[]{WeatherGen.aqiDesc(aqi), aqi <= 100 ? "空气质量可接受，可以正常活动。" : "空气污染，敏感人群应减少户外活动，外出请戴口罩。"};
            case "dressingIndex":
            default:
                String dress = avg < 0 ? "羽绒服、厚棉衣" : avg < 10 ? "棉衣、厚外套" : avg < 18 ? "夹克、薄毛衣" : avg < 25 ? "长袖衬衫、薄外套" : "短袖、短裙";
                String level = avg < 0 ? "寒冷" : avg < 10 ? "冷" : avg < 18 ? "较冷" : avg < 25 ? "舒适" : "热";
                return new String[]{level, dress};
        }
    }
}
