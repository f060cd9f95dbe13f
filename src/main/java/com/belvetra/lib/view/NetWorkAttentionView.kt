/*
 * Banner whose content area opens the system Settings screen when tapped.
 */
package com.belvetra.lib.view

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belvetra.lib.databinding.LayoutNetAttentionBinding

class NetWorkAttentionView @JvmOverloads constructor(context: Context, set: AttributeSet? = null) :
    LinearLayout(context, set) {

    /**
     * Inflated with this view as the attached parent, so the layout becomes its child and the
     * binding is ready when init runs.
     */
    private var binding: LayoutNetAttentionBinding =
        LayoutNetAttentionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.llContent.setOnClickListener {
            context.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}
