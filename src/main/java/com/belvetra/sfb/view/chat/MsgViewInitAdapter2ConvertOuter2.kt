/*
 * Single shared View callback whose invoke accepts the view and performs no work.
 */
package com.belvetra.sfb.view.chat

import android.view.View

object MsgViewInitAdapter2ConvertOuter2 : Function1<View, Unit> {
  override fun invoke(view: View) {

  }
}
