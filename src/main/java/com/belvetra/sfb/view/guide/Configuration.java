/*
 * Plain holder of one guide's settings. GuideBuilder writes these package-private fields, and
 * createGuide passes the object to GuideController. Defaults are alpha 255, a black mask, a
 * round-rect cut-out and auto-dismiss on.
 */
package com.belvetra.sfb.view.guide;

import android.view.View;

import java.util.List;

/**
 * Style of one guide mask, filled by GuideBuilder and read by GuideController.
 */
class Configuration {

    View anchor = null;
    int anchorId = -1;
    List<View> highlights = null;

    int alpha = 255;
    int corner = 0;
    int padding = 0;
    int paddingLeft = 0;
    int paddingTop = 0;
    int paddingRight = 0;
    int paddingBottom = 0;

    int maskColorId = android.R.color.black;
    boolean outsideTouchable = false;
    boolean autoDismiss = true;
    boolean overlayTarget = false;
    int graphStyle = MaskView.ROUNDRECT;

    int enterAnimationId = -1;
    int exitAnimationId = -1;
}
