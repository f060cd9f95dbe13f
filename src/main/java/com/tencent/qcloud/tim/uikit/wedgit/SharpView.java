/*
 * Declares how a sharp view exposes its render proxy and the four arrow directions.
 */
package com.tencent.qcloud.tim.uikit.wedgit;

public interface SharpView {

    SharpViewRenderProxy getRenderProxy();

    enum ArrowDirection {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM;
    }
}
