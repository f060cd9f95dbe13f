/*
 * Holds one mutable guide step: its duration, untyped data, finished flag, index and type.
 */
package com.belvetra.sfb.util.guide.bean

data class GuideStep(

  var duration: Int,
  var data: Any,
  var finish: Boolean,
  var step: Int,
  var type: Int,
)
