package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The data set in stubs/server/data (found through the system property stubserver.data, else
 * stubs/server/data under the working directory or one of its parents).
 */
final class Data {

    /** One city of cities.json with its base climate. */
    static final class City {
        String name;
        String province;
        String district;
        String code;
        double lat;
        double lng;
        double janTemp;
        double julTemp;
        double wetness;
        int aqi;
    }

    static List<City> cities = new ArrayList<>();
    static JsonArray modules;
    static JsonObject content;

    private Data() {
    }

    static synchronized void load() throws IOException {
        if (modules != null) {
            return;
        }
        Path dir = dir();
        City[] cs = StubServer.GSON.fromJson(read(dir.resolve("cities.json")), City[].class);
        cities = List.of(cs);
        modules = JsonParser.parseString(read(dir.resolve("modules.json"))).getAsJsonArray();
        content = JsonParser.parseString(read(dir.resolve("content.json"))).getAsJsonObject();
    }

    private static Path dir() throws IOException {
        String prop = System.getProperty("stubserver.data");
        if (prop != null) {
            return Paths.get(prop);
        }
        Path p = Paths.get("").toAbsolutePath();
        while (p != null) {
            Path d = p.resolve("stubs/server/data");
            if (Files.isRegularFile(d.resolve("cities.json"))) {
                return d;
            }
            p = p.getParent();
        }
        throw new IOException("stubs/server/data not found; set -Dstubserver.data=DIR");
    }

    private static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    /** The city of an adcode: the same code, else the same prefecture (4 digits), else the same province (2 digits). */
    static City byCode(String code) {
        if (code == null || code.length() < 2) {
            return null;
        }
        for (City c : cities) {
            if (c.code.equals(code)) {
                return c;
            }
        }
        if (code.length() >= 4) {
            for (City c : cities) {
                if (c.code.startsWith(code.substring(0, 4))) {
                    return c;
                }
            }
        }
        for (City c : cities) {
            if (c.code.startsWith(code.substring(0, 2))) {
                return c;
            }
        }
        return null;
    }

    /** The city nearest to a point. */
    static City nearest(double lat, double lng) {
        City best = cities.get(0);
        double bestD = Double.MAX_VALUE;
        for (City c : cities) {
            double d = distanceKm(lat, lng, c.lat, c.lng);
            if (d < bestD) {
                bestD = d;
                best = c;
            }
        }
        return best;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** content.json's array under a key. */
    static JsonArray list(String key) {
        JsonElement e = content.get(key);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    /** A number in [0, 1) fixed by its inputs. */
    static double unit(String a, long b, int salt) {
        long h = a.hashCode() * 0x9E3779B97F4A7C15L;
        h ^= b * 0xC2B2AE3D27D4EB4FL;
        h ^= salt * 0x165667B19E3779F9L;
        h = (h ^ (h >>> 30)) * 0xBF58476D1CE4E5B9L;
        h = (h ^ (h >>> 27)) * 0x94D049BB133111EBL;
        h ^= h >>> 31;
        return (h >>> 11) * 0x1.0p-53;
    }
}
