/*
 * Shows three sliders for background music, sound effects and microphone, seeded from stored
 * values, and sends each slider's level to BgmUtils or MicUtil as it moves. initData runs before
 * the listeners are attached, so seeding the bars pushes no volumes out, and the listeners act
 * only on later changes.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import com.belvetra.lib.getKeyFromMap
import com.belvetra.sfb.databinding.VolumeContrrollerViewBinding
import com.belvetra.sfb.util.BgmUtils
import com.belvetra.sfb.util.MicUtil

class VolumeControllView(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    private val binding: VolumeContrrollerViewBinding =
        VolumeContrrollerViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initData()

        // onProgressChanged fires for user drags and programmatic changes alike because fromUser
        // is ignored, and it reads the bar's own progress, which equals the progress argument.
        binding.micSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                MicUtil.setVolume(seekBar!!.progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        // The effect level goes straight to BgmUtils.setEffectVolume, the same call the effect
        // switch in VoiceControllerView makes with 100 or 0.
        binding.effectSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                BgmUtils.setEffectVolume(seekBar!!.progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        binding.bgmSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                BgmUtils.setBgmVolume(seekBar!!.progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }

    private fun initData() {
        // Defaults for absent keys are music 30, effects 100 and mic 100, and the mic default
        // matches VoiceControllerView.
        binding.bgmSeekBar.progress = (getKeyFromMap<Any>("bgm") as Int?) ?: 30
        binding.effectSeekBar.progress = (getKeyFromMap<Any>("effect") as Int?) ?: 100
        binding.micSeekBar.progress = (getKeyFromMap<Any>("mic") as Int?) ?: 100
    }
}
