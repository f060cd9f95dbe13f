/*
 * No-op completion callback passed to playAnimation by GameStartTableAction.
 */
package com.belvetra.sfb.activity.guide

object GameStartTableEmptyAction: () -> Unit {
    override fun invoke() {

    }

}
