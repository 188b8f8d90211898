package app.ids;

/**
 * Resource IDs for views in application.
 */
public final class ViewIds {

    /**
     * Compile-time constants, so callers inline these values and must be recompiled when one
     * changes.
     */
    public static final int firstId = 0x7f0901ca;

    public static final int secondId = 0x7f0903bd;

    public static final int thirdId = 0x7f0904c2;
}
