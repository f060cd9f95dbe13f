/*
 * A FrameLayout that inflates GameScripteWatieViewBinding into itself when constructed, so the
 * layout's views become its children.
 */
package com.belvetra.sfb.libgame.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belvetra.sfb.libgame.databinding.GameScripteWatieViewBinding

class ScriptWaiteBlockView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    private  var  binding = GameScripteWatieViewBinding.inflate(
        LayoutInflater.from(context),this,true)

    fun updateUserData() {
    }
}
