/*
 * An image view that loads only the first entry of a list with Glide, cropped to a circle.
 */
package com.tencent.qcloud.tim.uikit.component.gatherimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * A round avatar; shows the first of the urls given.
 */
public class UserIconView extends ImageView {

    public UserIconView(Context context) {
        this(context, null);
    }

    public UserIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setIconUrls(List<Object> iconUrls) {
        // A null or empty list, or a null first entry, clears the image instead of loading.
        if (iconUrls == null || iconUrls.isEmpty() || iconUrls.get(0) == null) {
            setImageDrawable(null);
            return;
        }
        Glide.with(this).load(iconUrls.get(0)).apply(RequestOptions.circleCropTransform()).into(this);
    }
}
