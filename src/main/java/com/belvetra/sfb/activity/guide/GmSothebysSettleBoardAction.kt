/*
 * Reads actionBoard.element on every call, so replacing the element later redirects calls without
 * rebuilding this wrapper.
 */
package com.belvetra.sfb.activity.guide

import kotlin.jvm.internal.Ref

/**
 * 转交给 actionBoard 当前持有的回调执行
 */
class GmSothebysSettleBoardAction(private val actionBoard: Ref.ObjectRef<(Boolean, Int) -> Unit>): (Boolean, Int) -> Unit {
    override fun invoke(v1: Boolean, v2: Int) {
        actionBoard.element.invoke(v1, v2)
    }

}
