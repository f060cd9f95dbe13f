/*
 * Event holding one Int v; data-class equality compares only that value.
 */
package com.belvetra.sfb.api.bean.event

data class PopDismissEvent(
    val v:Int
)
