package com.belvetra.sfb.activity

/**
 * No-op callback passed to the bind-invite dialog; its action does nothing.
 */
object MainActivityCheckInvitationBindInviteDialog1 : () -> Unit {
    override fun invoke() {

    }
}
