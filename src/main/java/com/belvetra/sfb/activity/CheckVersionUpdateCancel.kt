/*
 * A singleton no-argument callback with an empty body, passed by CheckVersionUpdateResult as the
 * cancel handler to downloadApk.
 */
package com.belvetra.sfb.activity

object CheckVersionUpdateCancel : Function0<Unit> {
    override fun invoke() {}
}
