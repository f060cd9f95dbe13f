package com.belvetra.sfb.view.guide;

/**
 * Listener of GuideBuilder.p: onClick when the highlighted area is tapped, onDismiss when the guide closes.
 */
public interface OnGuideListener {
    void onClick();

    void onDismiss();
}
