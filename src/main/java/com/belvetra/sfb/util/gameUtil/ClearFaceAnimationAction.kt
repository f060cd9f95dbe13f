/*
 * Runs the done callback first, then clears the animation on render.mGameView.facePag.
 */
package com.belvetra.sfb.util.gameUtil

import com.belvetra.sfb.util.PagUtil

class ClearFaceAnimationAction(
    private val done: () -> Unit,
    private val render: RoomViewRender
) : () -> Unit {

    override fun invoke() {
        done.invoke()
        PagUtil.clearAnimation(render.mGameView.facePag)
    }
}
