package com.belvetra.sfb.api.bean.invite

import android.graphics.Bitmap

/**
 * 截屏事件
 */
data class ScreenShotEvent(val bitmap: Bitmap)
