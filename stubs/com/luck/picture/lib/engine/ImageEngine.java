/** Stand-in for PictureSelector (com.luck.picture.lib; the served build lacks the OnPermissionStateListener the app calls): the image loader a selection uses. */
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
