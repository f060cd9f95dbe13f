/** Stand-in for akdanmaku (com.kuaishou.akdanmaku, not served on Maven Central): keeps the items, runs the clock (the tree's DanmakuTimer) and scrolls each item across
 * its bound view from right to left over four seconds of play time. */
package com.kuaishou.akdanmaku.ui;

import android.graphics.Canvas;

import com.kuaishou.akdanmaku.DanmakuConfig;
import com.kuaishou.akdanmaku.data.DanmakuItemData;
import com.kuaishou.akdanmaku.ecs.component.filter.DanmakuDataFilter;
import com.kuaishou.akdanmaku.render.SimpleRenderer;
import com.kuaishou.akdanmaku.utils.DanmakuTimer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DanmakuPlayer {
    private static final long SHOW_MS = 4000;

    private final SimpleRenderer renderer;
    private final DanmakuTimer timer = new DanmakuTimer();
    private final List<DanmakuItemData> items = new ArrayList<>();
    private DanmakuConfig config = new DanmakuConfig();
    private DanmakuView view;
    private boolean released;

    public DanmakuPlayer(SimpleRenderer renderer) {
        this.renderer = renderer;
    }

    public void bindView(DanmakuView view) {
        if (this.view != null) this.view.danmakuPlayer = null;
        this.view = view;
        view.danmakuPlayer = this;
        view.invalidate();
    }

    public long getCurrentTimeMs() {
        timer.step(null);
        return timer.getCurrentTimeMs();
    }

    public void start() {
        if (released) return;
        timer.step(null);
        timer.start(timer.getCurrentTimeMs(), timer.getFactor());
        if (view != null) view.postInvalidateOnAnimation();
    }

    public void pause() {
        timer.step(null);
        timer.setPaused(true);
    }

    public void stop() {
        pause();
        items.clear();
        if (view != null) view.invalidate();
    }

    public void release() {
        stop();
        released = true;
        if (view != null) view.danmakuPlayer = null;
        view = null;
    }

    public void updateConfig(DanmakuConfig config) {
        this.config = config;
        if (view != null) view.invalidate();
    }

    public void updatePlaySpeed(float speed) {
        timer.setFactor(speed);
    }

    public void updateData(List<DanmakuItemData> data) {
        for (DanmakuItemData item : data) {
            boolean dropped = false;
            for (DanmakuDataFilter f : config.getDataFilter()) {
                if (f.filter(item, config)) {
                    dropped = true;
                    break;
                }
            }
            if (!dropped) items.add(item);
        }
        if (view != null) view.invalidate();
    }

    void draw(DanmakuView v, Canvas canvas) {
        long now = getCurrentTimeMs();
        if (config.getVisibility()) {
            Iterator<DanmakuItemData> it = items.iterator();
            while (it.hasNext()) {
                DanmakuItemData item = it.next();
                long age = now - item.position;
                if (age > SHOW_MS) {
                    it.remove();
                    continue;
                }
                if (age < 0) continue;
                float w = renderer.measure(item);
                // Every item scrolls from right to left whatever its mode, and its row comes only
                // from rank modulo 4, with no layout filter or overlap check; akdanmaku also keeps
                // top and bottom items fixed in place.
                float x = v.getWidth() - (v.getWidth() + w) * age / (float) SHOW_MS;
                float y = item.textSize * (1.2f * (item.rank % 4) + 1);
                renderer.draw(canvas, item, config, x, y);
            }
        }
        if (!timer.getPaused() && !items.isEmpty()) v.postInvalidateOnAnimation();
    }
}
