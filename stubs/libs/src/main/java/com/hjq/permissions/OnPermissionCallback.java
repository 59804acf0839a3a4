// Stand-in for XXPermissions' com.hjq.permissions.OnPermissionCallback (library not served here):
// onGranted gets the granted permissions and whether that is all of them; onDenied gets the refused
// ones and whether the system will no longer ask for (at least one of) them.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
