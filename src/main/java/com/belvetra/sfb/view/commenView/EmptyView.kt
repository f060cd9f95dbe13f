/*
 * Supplies the inflated empty-canvas binding as ViewBuild content, inflating it once at
 * construction without attaching it to a parent.
 */
package com.belvetra.sfb.view.commenView

import android.content.Context
import android.view.LayoutInflater

import com.belvetra.sfb.databinding.FrameEmptyCanvansBinding

class EmptyView(context: Context) : ViewBuild(context) {

    init {
        buildView()
    }

    override fun buildView() {
        FrameEmptyCanvansBinding.inflate(LayoutInflater.from(contextnow), null, false).run {
            binding123 = this
        }
    }


}
