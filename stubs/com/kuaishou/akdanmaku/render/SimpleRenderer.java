/** Stand-in for akdanmaku (com.kuaishou.akdanmaku, not served on Maven Central): draws an item as a line of text. */
package com.kuaishou.akdanmaku.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.kuaishou.akdanmaku.DanmakuConfig;
import com.kuaishou.akdanmaku.data.DanmakuItemData;

public class SimpleRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public float measure(DanmakuItemData item) {
        paint.setTextSize(item.textSize);
        return paint.measureText(item.content);
    }

    public void draw(Canvas canvas, DanmakuItemData item, DanmakuConfig config, float x, float y) {
        paint.setTextSize(item.textSize);
        paint.setColor(item.textColor);
        paint.setTypeface(config.isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        canvas.drawText(item.content, x, y, paint);
    }
}
