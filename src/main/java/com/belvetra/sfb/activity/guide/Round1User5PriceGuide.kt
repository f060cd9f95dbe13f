/*
 * Finishes the player's price entry in the round-one tutorial by adding 1 to the set-price dialog
 * and pointing the guide hand at its price view. Once that hint is tapped, two steps are posted on
 * the activity's handler, both timed from the tap. At 200 ms a card-gain message for the user
 * mapped to key 3 is simulated, and at 4200 ms a mascot dialog explains the round-end rule.
 */
package com.belvetra.sfb.activity.guide

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.guide.component.GuideHandComponent
import com.belvetra.sfb.dialog.guide.GuideMascotDialog
import com.belvetra.sfb.util.guide.GuideUtil
import org.libpag.PAGView

class Round1User5PriceGuide(
    private val activity: GuideGameActivity
) : () -> Unit {

    override fun invoke() {
        activity.setPriceDialog?.addValueClick(0, 1)
        GuideUtil.showGuide(
            activity.setPriceDialog?.priceView()!!,
            activity, GuideHandComponent(
                activity.applicationContext, 1, Html.fromHtml("现在售卖的是<font color='#000000'>假画</font>，出价都会上缴银行，红色目前数量第四，可以少一点，出7w。"),
                10, 20, 2, 16),
            false,
            centerClick = {
                activity.mHandler.postDelayed({
                    val darkGotcard = activity.mDarkUtil?.darkGotCardForMeRound1False()
                    // Key 3 must be in mUserMap, or the !! throws; if darkGotcard is null, the
                    // assignments are skipped.
                    darkGotcard?.userId = GuideUtil.mUserMap[3]!!.toLong()
                    darkGotcard?.seq = 8
                    activity.onCmdGmSothebysGotBrand(darkGotcard)
                }, 200)

                activity.mHandler.postDelayed({
                    val contentDialogView = LayoutInflater.from(activity.applicationContext).inflate(R.layout.view_guide_hand_down, null)
                    // The hand animation is hidden so this dialog shows only the text.
                    contentDialogView.findViewById<PAGView>(R.id.pag_hand).setVisibility(View.GONE)
                    contentDialogView.findViewById<TextView>(R.id.txv_content).setText(
                        Html.fromHtml("回合结束时，若红色数量未进榜三，购得假画不会损失")
                    )
                    // Only dismissing the dialog advances the tutorial to round1OutCardByUser6.
                    GuideMascotDialog(
                        activity, contentDialogView, false, null, true,
                        dismissCall = {
                            activity.round1OutCardByUser6()
                        },
                        confirmCall = {

                        }
                    ).showDialog()
                }, 4200)
            }
        )
    }
}
