/** Stand-in for akdanmaku (com.kuaishou.akdanmaku, not served on Maven Central): the view a player draws into. */
package com.kuaishou.akdanmaku.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class DanmakuView extends View {
    DanmakuPlayer danmakuPlayer;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuPlayer getDanmakuPlayer() {
        return danmakuPlayer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (danmakuPlayer != null) danmakuPlayer.draw(this, canvas);
    }
}
