/*
 * Event with a required TYPE and optional String data defaulting to null.
 */
package com.belvetra.sfb.api.bean.guide

data class GuideEvent(val type:TYPE, val data:String? = null)
