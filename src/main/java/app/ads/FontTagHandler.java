package app.ads;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Styles a custom HTML tag such as {@code <myfont color='#E04E4B' size='62px'>text</myfont>}: the
 * text gets the colour and the absolute size (px) given as attributes. Html.TagHandler is not
 * given the attributes, so they are read from the HTML parser's current element.
 */
public class FontTagHandler implements Html.TagHandler {

    private final String tagName;
    private final Deque<Start> starts = new ArrayDeque<>();

    private static final class Start {
        final int position;
        final Map<String, String> attributes;

        Start(int position, Map<String, String> attributes) {
            this.position = position;
            this.attributes = attributes;
        }
    }

    public FontTagHandler(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!tagName.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            starts.push(new Start(output.length(), readAttributes(xmlReader)));
            return;
        }
        Start start = starts.poll();
        if (start == null || start.position >= output.length()) {
            return;
        }
        int end = output.length();
        String color = start.attributes.get("color");
        if (color != null) {
            try {
                output.setSpan(new ForegroundColorSpan(Color.parseColor(color.trim())), start.position, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException ignored) {
            }
        }
        String size = start.attributes.get("size");
        if (size != null) {
            try {
                int px = Integer.parseInt(size.trim().replace("px", "").trim());
                output.setSpan(new AbsoluteSizeSpan(px, false), start.position, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (NumberFormatException ignored) {
            }
        }
    }

    /** The attributes of the element being opened (the parser's theNewElement.theAtts). */
    private static Map<String, String> readAttributes(XMLReader xmlReader) {
        Map<String, String> result = new HashMap<>();
        try {
            Object element = field(xmlReader, "theNewElement");
            Object atts = field(element, "theAtts");
            String[] data = (String[]) field(atts, "data");
            int length = (Integer) field(atts, "length");
            for (int i = 0; i < length; i++) {
                result.put(data[i * 5 + 1].toLowerCase(), data[i * 5 + 4]);
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    private static Object field(Object target, String name) throws Exception {
        Class<?> cls = target.getClass();
        while (cls != null) {
            try {
                Field f = cls.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                cls = cls.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }
}
