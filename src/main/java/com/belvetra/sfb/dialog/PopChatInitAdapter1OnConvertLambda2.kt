/*
 * Handler taking a view that performs no action when called.
 */
package com.belvetra.sfb.dialog

import android.view.View

class PopChatInitAdapter1OnConvertLambda2 :
    (View) -> Unit {
    override fun invoke(view: View) {}

}
