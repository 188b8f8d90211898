package app.ads;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** JSON text to and from objects, through Gson. */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The elements of a JSON array as a mutable list of {@code cls}; an empty list when the text is
     * empty or not an array.
     */
    public static <T> List<T> toList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (root.isJsonArray()) {
                JsonArray array = root.getAsJsonArray();
                for (JsonElement element : array) {
                    list.add(GSON.fromJson(element, cls));
                }
            }
        } catch (Exception ignored) {
        }
        return list;
    }
}
