/*
 * Base type for room message list items, each of which must supply a non-null styled text span.
 */
package com.belvetra.sfb.util;

import android.text.Spannable;

import com.belvetra.base.thirdpart.basequickadapter.entity.MultiItemEntity;

import org.jetbrains.annotations.NotNull;

public abstract class BaseRoomMsgModel implements MultiItemEntity {
    @NotNull
    public abstract  Spannable getSpanContent();
}
