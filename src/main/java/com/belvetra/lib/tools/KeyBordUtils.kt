/*
 * Hides the soft keyboard through the input method service, taken from the activity or, when that
 * is null, from the view's context; the view's window token picks the window.
 */
package com.belvetra.lib.tools

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyBordUtils {

    /**
     * Hides the soft keyboard shown for [view] in [activity].
     */
    fun hideInputMethod(activity: Activity?, view: View) {
        val imm = (activity ?: view.context).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
