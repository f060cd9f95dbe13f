/*
 * Immutable record of an icon resource id, name, learned Int and type.
 */
package com.belvetra.sfb.api.bean.guide

data class GuideBean(val iconRes:Int, val name:String, val learned:Int, val type:Int)
