/*
 * Orders shoot-price offers from highest to lowest price by swapping the arguments to
 * compareValues. For example, a price of 300 sorts before 200.
 */
package com.belvetra.sfb.activity.game

import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel

class PriceDescendingComparator : Comparator<OfferPriceShootPriceModel> {
    override fun compare(o1: OfferPriceShootPriceModel, o2: OfferPriceShootPriceModel): Int {
        // 降序
        return compareValues(o2.price, o1.price)
    }

}
