/*
 * Orders items by their PosInfoModel pos in ascending order, and any item that is not a
 * PosInfoModel throws ClassCastException.
 */
package com.belvetra.sfb.activity.game

import com.tencent.qcloud.tim.uikit.im.util.bean.room.PosInfoModel

class PosInfoComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as PosInfoModel).pos, (second as PosInfoModel).pos)
    }
}
