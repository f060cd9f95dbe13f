package com.belvetra.sfb.api.bean.invite

import android.graphics.Bitmap
import android.widget.ImageView

/**
 * 设置图片
 */
data class SetImageEvent(val img: ImageView, val bmp: Bitmap)
