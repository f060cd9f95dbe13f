package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Pop-up windows placed against an anchor view.
 */
public class PopWindowUtil {

    /**
     * Shows view in a pop-up of the given height just above anchor, moved x pixels sideways; a touch
     * outside closes it.
     */
    public static PopupWindow createPopupWindow(View view, View anchor, int height, int x) {
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, height, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.showAsDropDown(anchor, x, -anchor.getHeight() - height);
        return window;
    }
}
