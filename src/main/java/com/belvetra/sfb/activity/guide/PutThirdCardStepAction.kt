/*
 * Guide step that only delegates to the activity's putThirdCard call.
 */
package com.belvetra.sfb.activity.guide

class PutThirdCardStepAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke(){
        activity.putThirdCard()
    }
}
