/*
 * Success callback for the all-color play request in PlayCardClick; it ignores the Void? result.
 */
package com.belvetra.sfb.util.gameUtil

object PlayCardAllColorNoop : (Void?) -> Unit {
    override fun invoke(result: Void?) {
    }
}
