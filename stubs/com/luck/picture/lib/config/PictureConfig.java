/** Stand-in for PictureSelector (com.luck.picture.lib; the served build lacks the OnPermissionStateListener the app calls): selection modes. */
package com.luck.picture.lib.config;

public class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
}
