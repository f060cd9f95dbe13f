/*
 * No-op callback passed to TaskCenter.completeTask after the match guide is tapped.
 */
package com.belvetra.sfb.activity

internal object MatchGuideNoop : Function0<Unit> {
    override fun invoke() {
    }
}
