/** Stand-in for PictureSelector (com.luck.picture.lib; the served build lacks the OnPermissionStateListener the app calls): permission answers during a selection. */
package com.luck.picture.lib.listener;

public interface OnPermissionStateListener {
    void filePer(boolean isPermission);

    void dicmOrCameraPer(boolean isPermission);
}
