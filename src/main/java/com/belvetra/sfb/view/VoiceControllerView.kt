/*
 * Restores three audio switches and a mic level from stored keys, then wires each control so that
 * a change is stored back and sent to the audio helpers. The background-music switch opens or
 * closes the music, the effect switch sets the effect volume to 100 or 0, and the mic bar forwards
 * its level to MicUtil. Stored values are applied before any listener is attached, so restoring
 * the state triggers no saves or audio calls.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.saveToKeyMap
import com.belvetra.sfb.databinding.VoiceControllViewBinding
import com.belvetra.sfb.util.BgmUtils
import com.belvetra.sfb.util.MicUtil

class VoiceControllerView(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    private var binding: VoiceControllViewBinding =
        VoiceControllViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initSessions()
    }

    private fun initSessions() {
        getKeyFromMap("bgm_opens",false)?.let {
            binding.bgmSwitch.isChecked = it
        }
        getKeyFromMap("effect_opens",true)?.let {
            binding.effectSwitch.isChecked = it
        }
        getKeyFromMap("virbite_opens",false)?.let {
            binding.virbiteSwitch.isChecked = it
        }
        // A missing mic value falls back to 100, and a stored value that is not an Int makes the
        // cast throw.
        binding.micSeekBar.progress = (getKeyFromMap<Any>("mic") as Int?) ?: 100
        binding.bgmSwitch.setOnCheckedChangeListener { _, isChecked ->
            isChecked.saveToKeyMap("bgm_opens")
            if (isChecked) BgmUtils.openBgm() else BgmUtils.closeBgm()
        }
        binding.effectSwitch.setOnCheckedChangeListener { _, isChecked ->
            isChecked.saveToKeyMap("effect_opens")
            if (isChecked) BgmUtils.setEffectVolume(100) else BgmUtils.setEffectVolume(0)
        }
        // This switch only records its state, and nothing else reacts to it here.
        binding.virbiteSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            isChecked.saveToKeyMap("virbite_opens")
        }
        binding.micSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                MicUtil.setVolume(seekBar!!.progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }
}
