/*
 * Base for overlay content: subclasses assign binding123 in buildView, and CommenCustomView reads
 * it when attaching.
 */
package com.belvetra.sfb.view.commenView

import android.content.Context

import androidx.viewbinding.ViewBinding

abstract class ViewBuild(context: Context) {
    lateinit var binding123 :ViewBinding
    var contextnow :Context
    init {
        contextnow = context
    }
    abstract  fun buildView()
}
