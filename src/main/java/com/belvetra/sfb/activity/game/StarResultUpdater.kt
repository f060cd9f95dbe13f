/*
 * Forwards a star result to a RongyuStatuView, passing the from and target star strings with each
 * non-null status. A result can therefore update the star part, the class part, both, or neither.
 */
package com.belvetra.sfb.activity.game

import com.belvetra.sfb.view.ClassStatue
import com.belvetra.sfb.view.RongyuStatuView
import com.belvetra.sfb.view.StarStatue

class StarResultUpdater(private val rongyuStatuView: RongyuStatuView) :
    (StarStatue?, ClassStatue?, String, String) -> Unit {
    override fun invoke(
        starValue: StarStatue?,
        classValue: ClassStatue?,
        fromStar: String,
        targetStar: String
    ) {
        if (starValue != null) {
            rongyuStatuView.updateStatue(starValue, fromStar, targetStar)
        }
        if (classValue != null) {
            rongyuStatuView.classStatue(classValue, fromStar, targetStar)
        }
    }
}
