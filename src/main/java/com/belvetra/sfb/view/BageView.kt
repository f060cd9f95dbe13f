/*
 * Wraps the layout inflated through BageViewBinding in a FrameLayout, attached as its child and
 * exposed through binding.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belvetra.sfb.databinding.BageViewBinding

class BageView(context: Context) : FrameLayout(context) {
    var binding: BageViewBinding = BageViewBinding.inflate(LayoutInflater.from(context),this,true)
}
