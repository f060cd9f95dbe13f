/*
 * Shared picture-library image engine, plus a static helper that uses Glide to load a file path
 * into an ImageView, center-cropped, with rounded corners whose radius is given in dp.
 */
package com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;

/**
 * Loads pictures with Glide, for the chat rows and the picture picker.
 */
public class GlideEngine implements com.luck.picture.lib.engine.ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // Created on the first call; later calls return that same instance.
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    /** Loads filePath into imageView, cropped to fill it, with corners of radius dp. */
    public static void loadCornerImage(ImageView imageView, String filePath, RequestListener<Drawable> listener, float radius) {
        RequestBuilder<Drawable> builder = Glide.with(imageView).load(filePath).listener(listener);
        // Converts dp to px and truncates: radius 8 at density 2.75 is 22 px, while 0.3 at density
        // 1 is 0 px and gets a plain center crop.
        int px = (int) (radius * imageView.getResources().getDisplayMetrics().density);
        if (px > 0) {
            // Cropping comes first, so the corners are rounded on the cropped picture.
            builder = builder.transform(new CenterCrop(), new RoundedCorners(px));
        } else {
            builder = builder.centerCrop();
        }
        builder.into(imageView);
    }
}
