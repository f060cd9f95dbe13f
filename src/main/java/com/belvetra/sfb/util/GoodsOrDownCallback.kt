/*
 * A singleton callback that accepts a nullable Void result and does nothing with it.
 */
package com.belvetra.sfb.util

// 上架商品 下架商品变更的回调
object GoodsOrDownCallback : Function1<Void?, Unit> {
    override fun invoke(p1: Void?) {
    }
}
