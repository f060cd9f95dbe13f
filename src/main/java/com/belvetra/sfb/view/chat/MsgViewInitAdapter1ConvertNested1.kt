/*
 * Singleton View handler whose invoke ignores the given view and returns.
 */
package com.belvetra.sfb.view.chat

import android.view.View

object MsgViewInitAdapter1ConvertNested1 : Function1<View, Unit> {
  override fun invoke(view: View) {

  }
}
