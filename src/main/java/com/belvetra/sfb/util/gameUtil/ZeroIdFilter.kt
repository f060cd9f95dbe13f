/*
 * Returns true only when id equals 0; null and other values give false.
 */
package com.belvetra.sfb.util.gameUtil

object ZeroIdFilter : (Long?) -> Boolean {

    override fun invoke(id: Long?): Boolean {
        return id == 0L
    }
}
