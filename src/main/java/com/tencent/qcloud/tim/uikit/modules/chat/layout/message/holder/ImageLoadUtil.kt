/*
 * Loads a drawable resource into an ImageView through the library's load extension, rounding its
 * corners by 8 dp converted to pixels.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder

import android.widget.ImageView
import com.belvetra.lib.load
import util.DensityUtil

object ImageLoadUtil{
    fun load(
        image: ImageView,
        res: Int,
    ) {
         image.load(res,cornerRadius = DensityUtil.dp2px(8f).toInt() )
    }

}
