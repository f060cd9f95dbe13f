package com.belvetra.lib.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

public class ImmersiveModeHelper {

    /**
     * 给 Dialog 的 window 加上沉浸式。
     */
    public static void applyImmersiveDialog(Dialog dialog) {
        // Call this before show(). Flag 8 is set here and only cleared by the show listener, which
        // replaces any show listener set earlier.
        final Window window = dialog.getWindow();
        // A dialog without a window or decor view is left untouched.
        if (window == null || window.getDecorView() == null) {
            return;
        }

        // 设置窗口不可获取焦点
        window.addFlags(8);

        // 显示后清除定义属性
        dialog.setOnShowListener(d -> onDialogShown(window, d));

        // 隐藏系统栏目 (导航栏)
        hideDialogSystemBars(dialog);

        // 为 DecorView 注册监听系统 ui 变化监听
        window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> onDialogSystemUiChanged(dialog, visibility));
    }

    /**
     * 隐藏 Dialog 的系统栏目。
     */
    private static void hideDialogSystemBars(Dialog dialog) {
        // Also called from the visibility listener whenever the system changes the bars, so hiding
        // is applied again each time.
        View decorView = dialog.getWindow().getDecorView();
        // Reads the current flags and ORs in the new ones, so flags set elsewhere are kept.
        int uiOptions = decorView.getSystemUiVisibility();

        // 设置 隐藏导航栏 粘性沉浸
        uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        decorView.setSystemUiVisibility(uiOptions);
    }


    /**
     * 给 Activity 的 window 加上沉浸式。
     */
    public static void applyImmersiveWindow(Window window) {
        // 设置窗口不可获取焦点
        window.addFlags(8);

        // 清除定义属性
        window.clearFlags(8);

        // 隐藏系统栏目 (导航栏)
        hideWindowSystemBars(window);

        // 为 DecorView 注册监听系统 ui 变化监听
        window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> onWindowSystemUiChanged(window, visibility));
    }

    /**
     * 隐藏 Activity 的系统栏目。
     */
    private static void hideWindowSystemBars(Window window) {
        View decorView = window.getDecorView();
        // Keeps the existing flags. The window listener calls this again after every visibility
        // change.
        int uiOptions = decorView.getSystemUiVisibility();

        // 设置 隐藏导航栏 粘性沉浸
        uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Runs once the dialog is shown. The dialog interface argument is not used.
     */
    private static void onDialogShown(Window window, DialogInterface dialogInterface) {
        // 显示后清除定义属性
        window.clearFlags(8);
    }

    /**
     * 监听到系统栏目发生变化了。
     */
    private static void onDialogSystemUiChanged(Dialog dialog, int flag) {
        // 隐藏系统栏目 (导航栏)
        hideDialogSystemBars(dialog);
    }

    /**
     * 监听到系统栏目发生变化了。
     */
    private static void onWindowSystemUiChanged(Window window, int flag) {
        // 隐藏系统栏目 (导航栏)
        hideWindowSystemBars(window);
    }
}
