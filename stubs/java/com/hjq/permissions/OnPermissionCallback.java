// Stand-in for XXPermissions' (com.github.getActivity:XXPermissions) OnPermissionCallback, which the
// registry does not serve.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * @param permissions the granted permissions
     * @param all         whether every requested permission was granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the denied permissions
     * @param never       whether one of them is denied for good ("don't ask again")
     */
    void onDenied(List<String> permissions, boolean never);
}
