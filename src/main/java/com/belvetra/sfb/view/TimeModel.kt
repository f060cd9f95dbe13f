/*
 * Holds a time label, a secondary label and a selection flag.
 */
package com.belvetra.sfb.view

class TimeModel{
    var time = ""
    var subTime = ""
    var select = false
}
