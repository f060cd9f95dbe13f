/*
 * Hides the soft keyboard of a view's window and estimates the keyboard's height from how much of
 * the window the visible frame leaves out.
 */
package com.belvetra.lib.tools

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    fun hideKeyboard(view: View?) {
        if (view == null) return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideSoftInput(view: View?) = hideKeyboard(view)

    /**
     * The part of the window's height covered below its visible frame, taken as the keyboard.
     */
    fun getKeyboardHeight(window: Window): Int {
        val decorView = window.decorView
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        // Example: a root height of 2000 and a visible bottom of 1200 give 800; a negative
        // difference gives 0.
        return Math.max(0, decorView.rootView.height - rect.bottom)
    }
}
