// Stand-in for XXPermissions' OnPermissionCallback (not served by any registry here): the result
// of XXPermissions.request().
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * The given permissions are held; all is true when every requested one is.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * The given permissions are missing; never is true when only the settings screen can grant
     * one of them.
     */
    void onDenied(List<String> permissions, boolean never);
}
