package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

/** The endpoints. */
final class Routes {

    private Routes() {
    }

    static Res route(Req r) throws IOException {
        String base = "http://" + "127.0.0.1:" + portOf() + "/";
        switch (r.path) {
            // ---- app server (AppConfig.tinyBaseUrl), api.ModuleApi
            case "module/tree":
                return Res.ok(JsonParser.parseString(StubServer.GSON.toJson(Data.modules).replace("{base}", base)));
            case "weather":
                return weather(r);
            case "voice":
                return new Res(200, "audio/wav", Voice.wav(r.p("text")));
            case "article/list":
                return Res.ok(articles(r.p("typeid"), Math.max(1, r.i("page", 1)), 10, base));
            case "article/column":
                return lunarNews(r, base);
            case "calendar/month":
                return Res.ok(CalendarData.month(r.i("year", LocalDate.now().getYear()), r.i("month", 1)));
            case "calendar/festival":
                return Res.ok(CalendarData.buddhist(r.i("year", LocalDate.now().getYear())));
            case "almanac/zeji":
                return Res.ok(CalendarData.zeji(r.p("start"), r.p("end"), r.p("word")));
            case "almanac/zeji/words":
                return Res.ok(Data.list("zejiWords"));
            case "push/tag": {
                JsonObject got = StubServer.paramsJson(r);
                StubServer.keep("tag", got);
                JsonObject o = new JsonObject();
                o.addProperty("ip", r.p("ip").isEmpty() ? r.remoteIp : r.p("ip"));
                o.addProperty("tag", r.p("tag"));
                return Res.ok(o);
            }
            case "app/update":
                return Res.ok(update(r));
            case "weather/report": {
                StubServer.keep("report", StubServer.paramsJson(r));
                JsonObject o = new JsonObject();
                o.addProperty("lon", r.p("lon"));
                o.addProperty("lat", r.p("lat"));
                o.addProperty("type", r.p("type"));
                o.addProperty("level", r.p("level"));
                return Res.ok(o);
            }
            case "product/search":
                return Res.ok(products(r, base));
            case "product/link": {
                JsonObject o = new JsonObject();
                o.addProperty("dy_deeplink", "snssdk1128://ec_goods_detail?url=" + java.net.URLEncoder.encode(r.p("url"),
                        StandardCharsets.UTF_8) + "&ext=" + java.net.URLEncoder.encode(r.p("ext"), StandardCharsets.UTF_8));
                return Res.ok(o);
            }
            case "product/category":
                return Res.ok(Data.list("categories"));
            case "product/koulin":
                return Res.ok(new com.google.gson.JsonPrimitive("KL" + LocalDate.now(WeatherGen.TZ).toString().replace("-", "")));
            case "news/list":
                return Res.ok(news(r.p("code"), Math.max(1, r.i("page", 1)), Math.max(1, r.i("size", 12)), base));
            case "health/hours":
                return Res.ok(HealthData.hours(ZonedDateTime.now(WeatherGen.TZ), base));
            case "health/tip":
                return Res.ok(HealthData.tip(r.p("date").isEmpty() ? LocalDate.now(WeatherGen.TZ) : LocalDate.parse(r.p("date")), base));
            case "health/cookbook":
                return Res.ok(HealthData.cookbook(Math.max(1, r.i("page", 1)), base));

            // ---- feedback (AppConfig.apiBaseUrl)
            case "api/other/feedback": {
                // One feedback per user in 10 s: a second one sooner is refused with 6002.
                String user = r.p("userid");
                long now = System.currentTimeMillis();
                for (JsonObject f : StubServer.received("feedback")) {
                    if (user.equals(f.get("userid").getAsString()) && now - f.get("_time").getAsLong() < 10_000) {
                        return Res.error(200, 6002, "too frequent");
                    }
                }
                StubServer.keep("feedback", StubServer.paramsJson(r));
                return Res.error(200, 0, "ok");
            }

            // ---- the app's own ad server (AppConfig.adBaseUrl): no ad
            case "api/jd/v1": {
                JsonObject got = StubServer.jsonBody(r);
                StubServer.keep("ad", got);
                JsonObject o = new JsonObject();
                o.addProperty("id", got.has("id") ? got.get("id").getAsString() : "");
                o.addProperty("bid_id", "");
                o.addProperty("status_code", 0);
                o.add("seat_bids", new JsonArray());
                return Res.json(o);
            }

            // ---- statistics (AppConfig.statsBaseUrl)
            case "start":
            case "duration":
            case "ad":
            case "toponad": {
                JsonObject got = StubServer.jsonBody(r);
                got.addProperty("_path", r.path);
                StubServer.keep("stats", got);
                return Res.error(200, 0, "ok");
            }

            // ---- IP location (AppConfig.mapBaseUrl), Tencent's answer shape
            case "ws/location/v1/ip":
                return ipLocation(r);

            // ---- for tests
            case "_received": {
                JsonArray a = new JsonArray();
                StubServer.received(r.p("kind")).forEach(a::add);
                return Res.json(a);
            }
            default:
                break;
        }
        if (r.path.startsWith("img/")) {
            return new Res(200, "image/png", png(r.path));
        }
        if (r.path.startsWith("web/") || r.path.startsWith("article/") || r.path.startsWith("news/")) {
            String title = r.p("title").isEmpty() ? r.path : r.p("title");
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1></body></html>";
            return new Res(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        return Res.error(404, 404, "no such endpoint: /" + r.path);
    }

    private static int portOf() {
        String b = StubServer.baseUrl();
        return b == null ? 0 : Integer.parseInt(b.substring(b.lastIndexOf(':') + 1, b.length() - 1));
    }

    // ---------------------------------------------------------------- weather

    static Res weather(Req r) {
        Data.City city = null;
        double lat;
        double lng;
        String adcode = r.p("adcode").trim();
        String jwd = r.p("jwd").trim();
        if (!adcode.isEmpty()) {
            city = Data.byCode(adcode);
            if (city == null) {
                return Res.error(200, 1001, "unknown adcode " + adcode);
            }
            lat = city.lat;
            lng = city.lng;
        } else if (!jwd.isEmpty()) {
            String[] p = jwd.split(",");
            try {
                lng = Double.parseDouble(p[0].trim());
                lat = Double.parseDouble(p[1].trim());
            } catch (RuntimeException e) {
                return Res.error(200, 1002, "bad jwd " + jwd);
            }
            city = Data.nearest(lat, lng);
        } else {
            return Res.error(200, 1000, "adcode or jwd required");
        }
        int hourly = Math.min(720, Math.max(24, r.i("hourlysteps", 48)));
        int daily = Math.min(40, Math.max(2, r.i("dailysteps", 15)));
        String type = r.p("type").isEmpty() ? "weather" : r.p("type");
        boolean alert = !"false".equals(r.p("alert"));
        return Res.ok(WeatherGen.data(city, lat, lng, type, hourly, daily, alert, ZonedDateTime.now(WeatherGen.TZ)));
    }

    static Res ipLocation(Req r) {
        String ip = r.p("ip").isEmpty() ? r.remoteIp : r.p("ip");
        Data.City c = ip.startsWith("127.") || ip.equals("0:0:0:0:0:0:0:1") ? Data.cities.get(0)
                : Data.cities.get(Math.floorMod(ip.hashCode(), Data.cities.size()));
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("message", "query ok");
        JsonObject result = new JsonObject();
        result.addProperty("ip", ip);
        JsonObject loc = new JsonObject();
        loc.addProperty("lat", c.lat);
        loc.addProperty("lng", c.lng);
        result.add("location", loc);
        JsonObject ad = new JsonObject();
        ad.addProperty("nation", "中国");
        ad.addProperty("province", c.province);
        ad.addProperty("city", c.name);
        ad.addProperty("district", c.district);
        ad.addProperty("adcode", Integer.parseInt(c.code));
        result.add("ad_info", ad);
        o.add("result", result);
        return Res.json(o);
    }

    // ---------------------------------------------------------------- content

    static JsonObject column(String typeId) {
        JsonObject cols = Data.content.getAsJsonObject("columns");
        JsonElement c = cols.get(typeId);
        return c != null ? c.getAsJsonObject() : cols.getAsJsonObject("10088");
    }

    static JsonArray articles(String typeId, int page, int size, String base) {
        JsonObject col = column(typeId);
        JsonArray titles = col.getAsJsonArray("titles");
        JsonArray out = new JsonArray();
        for (int i = 0; i < size; i++) {
            int n = (page - 1) * size + i;
            if (n >= titles.size() * 3) {
                break;
            }
            String title = titles.get(n % titles.size()).getAsString() + (n >= titles.size() ? "（" + (n / titles.size() + 1) + "）" : "");
            JsonObject o = new JsonObject();
            o.addProperty("id", typeId + "-" + n);
            o.addProperty("typeid", typeId);
            o.addProperty("typename", col.get("typename").getAsString());
            o.addProperty("title", title);
            o.addProperty("intro", title + "。" + col.get("typename").getAsString() + "为您解读。");
            o.addProperty("image", base + "img/article_" + typeId + "_" + (n % 6) + ".png");
            o.addProperty("url", base + "article/" + typeId + "/" + n + ".html?title=" + java.net.URLEncoder.encode(title, StandardCharsets.UTF_8));
            out.add(o);
        }
        return out;
    }

    static Res lunarNews(Req r, String base) {
        int num = Math.max(1, r.i("num", 4));
        JsonObject o = new JsonObject();
        o.add("lists", articles(r.p("typeid"), 1, num, base));
        return Res.ok(o);
    }

    static JsonArray news(String code, int page, int size, String base) {
        JsonArray titles = Data.list("newsTitles");
        JsonArray out = new JsonArray();
        for (int i = 0; i < size; i++) {
            int n = (page - 1) * size + i;
            int pick = (int) Math.floorMod((long) code.hashCode() * 31 + n * 7L, titles.size());
            String title = titles.get(pick).getAsString();
            int images = (int) (Data.unit(code, n, 40) * 4); // 0..3 images
            if (images == 2) images = 1;
            JsonObject o = new JsonObject();
            o.addProperty("title", title);
            o.addProperty("url", base + "news/" + code + "/" + n + ".html?title=" + java.net.URLEncoder.encode(title, StandardCharsets.UTF_8));
            JsonArray imgs = new JsonArray();
            for (int k = 0; k < images; k++) {
                imgs.add(base + "img/news_" + code + "_" + n + "_" + k + ".png");
            }
            o.addProperty("image", images > 0 ? imgs.get(0).getAsString() : "");
            o.add("images", imgs);
            o.addProperty("imagescount", images);
            o.addProperty("source", "资讯");
            out.add(o);
        }
        return out;
    }

    static JsonObject products(Req r, String base) {
        String keyword = r.p("keyword").trim();
        String typeId = r.p("type_id").trim();
        int page = Math.max(1, r.i("page", 1));
        int size = Math.max(1, r.i("size", 20));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : Data.list("products")) {
            JsonObject p = e.getAsJsonObject();
            String title = p.get("title").getAsString();
            String cat = p.get("category").getAsString();
            if (!keyword.isEmpty() && !matches(title, keyword)) continue;
            if (!typeId.isEmpty() && !"20000".equals(typeId) && !typeId.equals(cat)) continue;
            all.add(p);
        }
        if ("2".equals(r.p("order_type"))) {
            all.sort((a, b) -> Integer.compare(a.get("price").getAsInt(), b.get("price").getAsInt()));
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JsonObject p = all.get(i);
            JsonObject o = new JsonObject();
            String id = String.valueOf(Math.floorMod(p.get("title").getAsString().hashCode(), 1_000_000));
            o.addProperty("title", p.get("title").getAsString());
            o.addProperty("price", p.get("price").getAsInt());
            o.addProperty("coupon_price", p.get("coupon_price").getAsInt());
            o.addProperty("cover", base + "img/product_" + id + ".png");
            o.addProperty("detail_url", base + "web/product/" + id + ".html");
            o.addProperty("ext", "id=" + id);
            out.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("products", out);
        data.addProperty("total", all.size());
        return data;
    }

    private static boolean matches(String title, String keyword) {
        if (title.contains(keyword)) return true;
        for (char ch : keyword.toCharArray()) {
            if (!Character.isWhitespace(ch) && title.indexOf(ch) >= 0) return true;
        }
        return false;
    }

    static JsonObject update(Req r) {
        JsonObject result = new JsonObject();
        String[] release = StubServer.releaseOf(r.p("package"));
        result.addProperty("version", release[0]);
        result.addProperty("versioncode", release[1]);
        result.addProperty("channel", release[2]);
        result.addProperty("down_url", "http://127.0.0.1:" + portOf() + "/download/" + r.p("package") + ".apk");
        result.addProperty("mustupdate", 2);
        result.addProperty("content", "版本 " + release[0] + " 已发布");
        result.addProperty("apk_md5", "");
        JsonObject data = new JsonObject();
        data.add("result", result);
        return data;
    }

    /** A small PNG whose colour follows its name. */
    static byte[] png(String name) throws IOException {
        int h = name.hashCode();
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x60 + (h & 0x7f), 0x60 + ((h >> 8) & 0x7f), 0x60 + ((h >> 16) & 0x7f)));
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Speech stand-in: a WAV of soft tones, one short tone per character of the text. */
    static final class Voice {
        static byte[] wav(String text) {
            int rate = 8000;
            int perChar = rate / 6;
            int n = Math.max(1, text.length()) * perChar;
            ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
            b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
            b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                    .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
            b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n * 2);
            for (int i = 0; i < n; i++) {
                int ci = i / perChar;
                char ch = text.isEmpty() ? 'a' : text.charAt(ci);
                double f = 200 + (ch % 40) * 10;
                double env = Math.sin(Math.PI * (i % perChar) / perChar);
                b.putShort((short) (3000 * env * Math.sin(2 * Math.PI * f * i / rate)));
            }
            return b.array();
        }
    }
}
