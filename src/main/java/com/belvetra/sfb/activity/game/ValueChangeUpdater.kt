/*
 * Applies a star result to a RounyuValueChangeView along with the held recordScores and the from
 * star. It ignores the class status and the target star, and does nothing when the star status is
 * null.
 */
package com.belvetra.sfb.activity.game

import com.belvetra.sfb.view.ClassStatue
import com.belvetra.sfb.view.RounyuValueChangeView
import com.belvetra.sfb.view.StarStatue

class ValueChangeUpdater(
    private val rongyuStatuView: RounyuValueChangeView,
    private val recordScores: Int
) : (StarStatue?, ClassStatue?, String, String) -> Unit {
    override fun invoke(
        starValue: StarStatue?,
        classValue: ClassStatue?,
        fromStar: String,
        targetStar: String
    ) {
        if (starValue != null) {
            rongyuStatuView.updateStatue(starValue, recordScores, fromStar)
        }
    }
}
