/** Stand-in for PictureSelector (com.luck.picture.lib; the served build lacks the OnPermissionStateListener the app calls): media kinds. */
package com.luck.picture.lib.config;

public class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
