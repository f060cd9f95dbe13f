/*
 * Search box inflated from layout_custom_search, whose et_content field and tv_close button are
 * wired up by initSearchView. Typing toggles the close button's visibility, and an empty field
 * fires clearAction. Tapping close empties the field, which runs that same empty-text path. The
 * keyboard's search action passes the current text to action. Each initSearchView call adds
 * another TextWatcher, so a second call makes clearAction fire twice per clearing.
 */
package com.belvetra.lib.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView

import com.belvetra.lib.setOnClickDelay

import com.belvetra.sfb.R

class CustomSearchView(context: Context, attr: AttributeSet) : RelativeLayout(context, attr) {

    init {
        inflate(context, R.layout.layout_custom_search, this)
    }

    fun initSearchView(
        hintStr: String,
        keepInputType: Boolean = true,
        focus: Boolean = true,
        clearAction: (() -> Unit)? = null,
        action: (String) -> Unit
    ) {
        // With keepInputType false, whatever inputType the layout sets is replaced by plain text.
        if (!keepInputType) {
            findViewById<TextView>(R.id.et_content).inputType = InputType.TYPE_CLASS_TEXT
        }
        if (focus) {
            findViewById<TextView>(R.id.et_content).requestFocus()
        }
        findViewById<TextView>(R.id.et_content).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs for user deletion and also for the close button and clearSearchText,
                // because setting the text to empty fires afterTextChanged.
                if (s.toString() == "") {
                    findViewById<TextView>(R.id.tv_close).visibility = View.INVISIBLE
                    if (clearAction != null) {
                        clearAction()
                    }
                } else {
                    findViewById<TextView>(R.id.tv_close).visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        findViewById<TextView>(R.id.et_content).hint = hintStr
        findViewById<TextView>(R.id.tv_close).setOnClickDelay {
            findViewById<TextView>(R.id.et_content).text = ""
            findViewById<TextView>(R.id.et_content).requestFocus()
        }

        findViewById<TextView>(R.id.et_content).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                action(findViewById<TextView>(R.id.et_content).text.toString())
            }
            // Returning true consumes every editor action, not only search, so the keyboard's
            // default handling for those actions does not run.
            true
        }
    }

    /**
     * Once initSearchView has run, this also hides the close button and calls clearAction through
     * the watcher.
     */
    fun clearSearchText() {
        findViewById<TextView>(R.id.et_content).text = ""
    }

}
