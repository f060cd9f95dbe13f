/*
 * Single-method callback that receives a running gift model and its associated View, both
 * non-null.
 */
package com.belvetra.sfb.view;

import android.view.View;

import com.tencent.qcloud.tim.uikit.im.util.bean.GiftRunningModel;

import org.jetbrains.annotations.NotNull;

public interface AnimationOutEndListener {
    void animationOutAndEnd(@NotNull GiftRunningModel giftRunningModel, @NotNull View view);
}
