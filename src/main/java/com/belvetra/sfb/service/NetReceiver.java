/*
 * Broadcast receiver whose onReceive handler takes no action for any intent, and accepts a null
 * context or intent.
 */
package com.belvetra.sfb.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.Nullable;

public final class NetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
    }

}
