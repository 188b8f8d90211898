/*
 * Holds int constants for three modes and two indices, plus attribute id arrays grouped by
 * purpose.
 */
package app.ids;

/**
 * Styleable attribute arrays and their indices.
 */
public final class StyleableIds {

    public static final int MODE_NONE = 0;

    public static final int MODE_FIRST = 1;

    public static final int MODE_SECOND = 2;

    /**
     * INDEX_FIRST and INDEX_SECOND are positions into an attribute array, and a styled-attribute
     * lookup returns values in array order.
     */
    public static final int INDEX_FIRST = 0;

    public static final int INDEX_SECOND = 1;

    public static final int[] actionBarAttrs = {
            0x10101a5, 0x101031f, 0x1010647,
            0x7f040048, 0x7f0401e0,
    };

    public static final int[] iconAttrs = {
            0x7f040193, 0x7f040194, 0x7f040195, 0x7f040196,
            0x7f040197, 0x7f040198, 0x7f040199,
    };

    public static final int[] colorAttrs = {
            0x1010532, 0x1010533, 0x101053f, 0x101056f,
            0x1010570, 0x7f040191, 0x7f04019a, 0x7f04019b,
            0x7f04019c, 0x7f04040c,
    };

    /**
     * sizeAttrs and textAttrs share ids at different positions, so 0x10100d1 is index 2 here and
     * index 1 in textAttrs.
     */
    public static final int[] sizeAttrs = {
            0x1010003, 0x10100d0, 0x10100d1,
    };

    public static final int[] textAttrs = {
            0x1010003, 0x10100d1,
    };

    public static final int[] dimenAttrs = {
            0x101019d, 0x101019e, 0x10101a1, 0x10101a2,
            0x10101a3, 0x10101a4, 0x1010201, 0x101020b,
            0x1010510, 0x1010511, 0x1010512, 0x1010513,
    };

    public static final int[] paddingAttrs = {
            0x10101a5, 0x1010514,
    };
}
