/*
 * Fills the given TextView with two fixed lines stating the honor-point rules for the newbie
 * arena.
 */
package com.belvetra.sfb.activity

object NewbieArenaText : kotlin.jvm.functions.Function1<android.widget.TextView, kotlin.Unit> {
    override fun invoke(p0: android.widget.TextView) {
        p0.text = "1、新手场2回合只能获得1/2荣誉值\n2、3阶及以上用户在新手场不能再获得荣誉值"
        return
    }
}
