/*
 * Click handler that shows the help center: it builds an image view on the top activity and wraps
 * it in a content dialog with zero padding and a width of 496 dp converted to pixels.
 */
package com.belvetra.sfb.util.gameUtil

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.dialog.CommenContentDialog
import com.belvetra.sfb.util.GameData
import util.DensityUtil

object HelpInfoClick :
    (View) -> Unit {
    override fun invoke(view: View) {
        val image = ImageView(ActivityUtils.getTopActivity())
        // -1 is MATCH_PARENT, so the image fills the dialog content in both directions.
        val params = FrameLayout.LayoutParams(-1, -1)
        // An endGameCount of 5 picks help_info; any other count, such as 6, picks help_sfb_info.
        image.setImageResource(
            if (GameData.endGameCount == 5) R.mipmap.help_info else R.mipmap.help_sfb_info
                )
        image.scaleType = ImageView.ScaleType.FIT_XY
        image.adjustViewBounds = true // 保持原比例
        image.layoutParams = params
        CommenContentDialog(
            "帮助中心",
            image,
            ActivityUtils.getTopActivity(),
            leftPadding = 0,
            rightPadding = 0,
            top = 0,
            bottom = 0,
            width = DensityUtil.dp2px(496f)
        ).showDialog()
    }
}
