/*
 * Callbacks through which StartPresenter reports permission results and requests the background.
 */
package com.tormevex.yimaishop.main.mview;

import java.util.List;

public interface StartView {
    void PermissionPass(boolean isClick);

    void PermissionRefuse(List<String> deniedPermissions);

    void getBackGround();
}
