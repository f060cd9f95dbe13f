package com.belvetra.sfb.view.rollingtextview.strategy

/** The char strategies a RollingTextView takes. */
object Strategy {

    fun NoAnimation(): SimpleCharOrderStrategy = SimpleCharOrderStrategy()

    fun NormalAnimation(): SimpleCharOrderStrategy = NormalAnimationStrategy()
}
