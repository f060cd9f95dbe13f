/*
 * An edit text whose one text watcher, added in init, passes the current text and its length to a
 * listener after every edit. Only one listener is held, and a later set replaces it.
 */
package com.belvetra.lib.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A code input that reports its text and length after every change.
 */
class LoginCodeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var onTextFinishListener: ((CharSequence, Int) -> Unit)? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null editable is reported as empty text with length 0, and nothing is called
                // until a listener is set.
                onTextFinishListener?.invoke(s ?: "", s?.length ?: 0)
            }
        })
    }

    fun setOnTextFinishListener(listener: (CharSequence, Int) -> Unit) {
        onTextFinishListener = listener
    }
}
