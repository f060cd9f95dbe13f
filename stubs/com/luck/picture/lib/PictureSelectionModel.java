/** Stand-in for PictureSelector (com.luck.picture.lib; the served build lacks the OnPermissionStateListener the app calls): this machine has no gallery or camera, so every selection ends cancelled (onCancel, on the main thread). */
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnPermissionStateListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public class PictureSelectionModel {
    PictureSelectionModel(Activity activity, int chooseMode) {
    }

    /**
     * Each of these settings ignores its argument and only returns this model, whereas in
     * PictureSelector they shape the gallery or camera screen that opens.
     */
    public PictureSelectionModel hideBottomControls(boolean hide) { return this; }
    public PictureSelectionModel isEnableCrop(boolean enable) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean circle) { return this; }
    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }
    public PictureSelectionModel selectionMode(int mode) { return this; }
    public PictureSelectionModel isCompress(boolean compress) { return this; }
    public PictureSelectionModel compress(boolean compress) { return this; }
    public PictureSelectionModel compressQuality(int quality) { return this; }
    public PictureSelectionModel minimumCompressSize(int size) { return this; }
    public PictureSelectionModel maxSelectNum(int max) { return this; }
    public PictureSelectionModel isGif(boolean gif) { return this; }
    public PictureSelectionModel rotateEnabled(boolean rotate) { return this; }
    public PictureSelectionModel setCropDimmedColor(int color) { return this; }
    public PictureSelectionModel setCircleDimmedBorderColor(int color) { return this; }
    public PictureSelectionModel showCropGrid(boolean show) { return this; }
    public PictureSelectionModel showCropFrame(boolean show) { return this; }
    public PictureSelectionModel imageEngine(ImageEngine engine) { return this; }
    public PictureSelectionModel bindPermissionStateListener(OnPermissionStateListener listener) { return this; }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        new Handler(Looper.getMainLooper()).post(listener::onCancel);
    }
}
