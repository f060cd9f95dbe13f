package anim

import android.view.View

/** The pop of a freshly drawn number: the view grows to 1.3x and springs back in 300 ms. */
class NumberAnimator {
    fun animate(view: View) {
        view.scaleX = 1.3f
        view.scaleY = 1.3f
        view.animate().scaleX(1f).scaleY(1f).setDuration(300).start()
    }
}
