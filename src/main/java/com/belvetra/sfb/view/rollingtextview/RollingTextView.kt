/*
 * Animates from the previous text to a new one. setText pads both texts to one length and asks the
 * char strategy for each position's sequence of characters, and the value animator then draws a
 * frame on each update. getText reports the target rather than the frame on screen, so a setText
 * during a run starts from the last target.
 */
package com.belvetra.sfb.view.rollingtextview

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.belvetra.sfb.view.rollingtextview.strategy.SimpleCharOrderStrategy
import com.belvetra.sfb.view.rollingtextview.strategy.Strategy

/**
 * A text view whose characters roll to a new text: each position walks through the characters its
 * strategy finds between the old and the new one. `text` is always the new (target) text.
 */
class RollingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * These are nullable because the TextView constructor can call setText before they are
     * assigned; setText checks the animator and the strategy to catch that case.
     */
    private var targetText: CharSequence? = null
    private var charStrategy: SimpleCharOrderStrategy? = null
    private var charOrder: ArrayList<Char>? = null
    private var animator: ValueAnimator? = null

    init {
        charStrategy = Strategy.NoAnimation()
        charOrder = ArrayList()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 750
            addUpdateListener { showFrame(it.animatedFraction) }
        }
    }

    private var frames: List<List<Char>> = emptyList()

    fun setCharStrategy(strategy: SimpleCharOrderStrategy) {
        charStrategy = strategy
    }

    fun addCharOrder(order: CharSequence) {
        charOrder?.addAll(order.toList())
    }

    fun setAnimationDuration(duration: Long) {
        animator?.duration = duration
    }

    fun addAnimatorListener(listener: Animator.AnimatorListener) {
        animator?.addListener(listener)
    }

    override fun getText(): CharSequence = targetText ?: super.getText()

    override fun setText(text: CharSequence?, type: BufferType?) {
        val anim = animator
        val strategy = charStrategy
        if (anim == null || strategy == null) {
            // still in the TextView constructor
            super.setText(text, type)
            return
        }
        val old = getText().toString()
        val new = (text ?: "").toString()
        targetText = new
        anim.cancel()
        val length = maxOf(old.length, new.length)
        // Padding on the left lines up the ends: old "99" and new "100" give " 99" and "100", so
        // the first position rolls from a space to "1".
        val from = old.padStart(length)
        val to = new.padStart(length)
        frames = (0 until length).map { i ->
            strategy.findCharOrder(from[i], to[i], i, charOrder).first
        }
        anim.start()
        // If start did not leave the animator running, the last frame is drawn at once so the text
        // still ends on the target.
        if (!anim.isRunning) showFrame(1f)
    }

    private fun showFrame(fraction: Float) {
        val frame = StringBuilder()
        frames.forEach { chars ->
            if (chars.isNotEmpty()) frame.append(chars[((chars.size - 1) * fraction).toInt()])
        }
        // super.setText bypasses the rolling override; trimStart drops the padding during the run,
        // and the end shows the exact target.
        super.setText(if (fraction >= 1f) targetText else frame.toString().trimStart(), BufferType.NORMAL)
    }
}
