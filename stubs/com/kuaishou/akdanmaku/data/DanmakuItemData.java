/** Stand-in for akdanmaku (com.kuaishou.akdanmaku, not served on Maven Central): one comment and when it shows. */
package com.kuaishou.akdanmaku.data;

public class DanmakuItemData {
    public final long danmakuId;
    public final long position;
    public final String content;
    public final int mode;
    public final int textSize;
    public final int textColor;
    public final int score;
    public final int danmakuStyle;
    public final int rank;
    public final long userId;
    public final int mergedType;

    public DanmakuItemData(long danmakuId, long position, String content, int mode, int textSize, int textColor,
                           int score, int danmakuStyle, int rank, long userId, int mergedType) {
        this.danmakuId = danmakuId;
        this.position = position;
        this.content = content;
        this.mode = mode;
        this.textSize = textSize;
        this.textColor = textColor;
        this.score = score;
        this.danmakuStyle = danmakuStyle;
        this.rank = rank;
        this.userId = userId;
        this.mergedType = mergedType;
    }
}
