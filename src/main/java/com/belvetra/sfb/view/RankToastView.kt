/*
 * Inflates the rank layout into this FrameLayout, attaching it as a child, and holds its binding.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belvetra.sfb.databinding.DialogRankViewNewBinding

class RankToastView(context: Context) : FrameLayout(context) {
    private var binding = DialogRankViewNewBinding.inflate(LayoutInflater.from(context), this, true)
}
