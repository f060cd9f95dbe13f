/*
 * Sorts PosInfoModel subtypes by ascending pos; compareValues ranks a null pos before any value.
 */
package com.belvetra.sfb.activity.guide

import com.tencent.qcloud.tim.uikit.im.util.bean.room.PosInfoModel

class PosInfoComparator<T : PosInfoModel> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(o1.pos, o2.pos)
    }
}
