package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZonedDateTime;

/** Health answers: the twelve two-hour periods (current one first), the day's food tip, the cookbook. */
final class HealthData {

    private HealthData() {
    }

    static JsonObject hours(ZonedDateTime now, String base) {
        JsonArray src = Data.list("healthHours");
        int current = ((now.getHour() + 1) / 2) % 12; // 23:00-01:00 is 子 (0)
        JsonArray list = new JsonArray();
        for (int i = 0; i < 12; i++) {
            JsonObject h = src.get((current + i) % 12).getAsJsonObject().deepCopy();
            int idx = (current + i) % 12;
            h.addProperty("id", String.valueOf(idx + 1));
            h.addProperty("total", "12");
            h.addProperty("url", base + "web/shichen/" + (idx + 1) + ".html");
            JsonArray range = new JsonArray();
            String[] t = h.get("time").getAsString().split("-");
            range.add(t[0]);
            range.add(t[1]);
            h.add("range", range);
            list.add(h);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    static JsonObject tip(LocalDate date, String base) {
        JsonArray foods = Data.list("foods");
        int i = (int) Math.floorMod(date.toEpochDay(), foods.size());
        JsonObject f = foods.get(i).getAsJsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("the_date", date.toString());
        o.addProperty("appropriate", f.get("appropriate").getAsString());
        o.addProperty("avoid", f.get("avoid").getAsString());
        o.addProperty("exp", f.get("exp").getAsString());
        o.addProperty("fruit_name", f.get("fruit_name").getAsString());
        o.addProperty("fruit_id", String.valueOf(100 + i));
        o.addProperty("food_name", f.get("food_name").getAsString());
        o.addProperty("food_id", String.valueOf(200 + i));
        JsonArray img = new JsonArray();
        // prefix and suffix around an id: the app builds imgpath[0] + id + imgpath[1]
        img.add(base + "img/food_");
        img.add(".png");
        o.add("imgpath", img);
        return o;
    }

    static JsonArray cookbook(int page, String base) {
        JsonArray src = Data.list("cookbook");
        int size = 4;
        JsonArray out = new JsonArray();
        for (int k = 0; k < size; k++) {
            int n = ((page - 1) * size + k) % src.size();
            JsonObject c = src.get(n).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(n + 1));
            o.addProperty("title", c.get("title").getAsString());
            o.addProperty("detail", c.get("detail").getAsString());
            o.addProperty("img", base + "img/cookbook_" + (n + 1) + ".png");
            out.add(o);
        }
        return out;
    }
}
