/*
 * Invoking this callback only calls the activity's settlementFinall method.
 */
package com.belvetra.sfb.activity.guide

//结算
class SettlementFinallCallback(val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        activity.settlementFinall()
    }

}
