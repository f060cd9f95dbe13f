/*
 * Retries activity.refreshIMSign, handing on the same completion callback it holds.
 */
package com.belvetra.sfb.activity

class RefreshImSignRetry(
    private val activity: MainActivity,
    private val call: () -> Unit
) : () -> Unit {
    override fun invoke() {
        activity.refreshIMSign(call)
    }
}
