package com.belvetra.sfb.util.gameUtil

/**
 * Success callback for putCard in the all-one-colour case. The empty result is ignored.
 */
object PlayCardNoop2 : (Void?) -> Unit {
    override fun invoke(result: Void?) {
    }
}
