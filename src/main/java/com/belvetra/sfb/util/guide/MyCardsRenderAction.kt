/*
 * Refreshes all players' card counts, then runs call and then callRender, all in one pass.
 */
package com.belvetra.sfb.util.guide

class MyCardsRenderAction(
    val render: GuideRoomViewRender,
    val call: () -> Unit,
    val callRender: () -> Unit
) : () -> Unit {
    override fun invoke() {
        render.renderPlayersCardsNum()
        call()
        callRender()
    }

}
