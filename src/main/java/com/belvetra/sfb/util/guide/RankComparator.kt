/*
 * Orders items by ascending rank, casting each to GmSothebysEndInfoModel, so it accepts only that
 * model.
 */
package com.belvetra.sfb.util.guide

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysEndInfoModel

class RankComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as GmSothebysEndInfoModel).rank,
            (o2 as GmSothebysEndInfoModel).rank
        )
    }
}
