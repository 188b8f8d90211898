// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, a JitPack library not on
// Maven Central).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** granted: the permissions given; all: every requested one was given. */
    void onGranted(List<String> permissions, boolean all);

    /** never: the user chose not to be asked again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
