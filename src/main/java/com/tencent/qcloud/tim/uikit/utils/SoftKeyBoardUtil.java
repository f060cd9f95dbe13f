/*
 * Hides the soft keyboard for an editor by asking the input method service to hide input for the
 * editor's window. Nothing happens when the service is not available.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard.
 */
public class SoftKeyBoardUtil {

    public static void hideKeyBoard(EditText editor) {
        InputMethodManager imm = (InputMethodManager) editor.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editor.getWindowToken(), 0);
        }
    }
}
