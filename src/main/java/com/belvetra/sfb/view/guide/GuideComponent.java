package com.belvetra.sfb.view.guide;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view laid over the guide mask, placed beside the highlighted target.
 * Anchor: 1 left, 2 top, 3 right, 4 bottom, 5 over the target. Fit: 16 start, 32 end, 48 center.
 */
public interface GuideComponent {

    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();

    void stopPagAnim();
}
