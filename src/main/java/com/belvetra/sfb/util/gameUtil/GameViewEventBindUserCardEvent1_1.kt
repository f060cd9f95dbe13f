package com.belvetra.sfb.util.gameUtil

/**
 * No-op callback: invoking it has no effect.
 */
object GameViewEventBindUserCardEvent1_1 : () -> Unit {
    override fun invoke() {
    }
}
