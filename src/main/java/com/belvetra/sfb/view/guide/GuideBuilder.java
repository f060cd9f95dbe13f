/*
 * Collects a guide's settings into one Configuration and a list of GuideComponents through chained
 * setters. Several setters are aliases that call one storing setter. createGuide makes a
 * GuideController and passes it the components as an array, the Configuration, the cancelable
 * flag, the slide listener and a visibility callback; build and b make the same call. When an
 * OnGuideListener is set, the visibility callback is wrapped so dismissal reaches both listeners,
 * and center clicks go to OnGuideListener.onClick.
 */
package com.belvetra.sfb.view.guide;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a GuideController: the target to highlight, the mask's look, the components over it and
 * the listeners. Callers use the readable names and the short ones (t, c, h, j, s, p, d, a, b).
 */
public class GuideBuilder {

    public enum SlideState {
        UP, DOWN
    }

    public interface GuideBuilderListener {
        void onShown();

        void onDismiss();
    }

    public interface OnSlideListener {
        void onSlide(SlideState state);
    }

    /**
     * This one instance is passed to every controller this builder creates; createGuide makes no
     * copy of it.
     */
    private final Configuration mConfiguration = new Configuration();
    private final List<GuideComponent> mComponents = new ArrayList<>();
    private GuideBuilderListener mOnVisibilityChangedListener;
    private OnSlideListener mOnSlideListener;
    private OnGuideListener mOnGuideListener;
    private boolean mCancelable = true;

    public GuideBuilder setTargetView(View v) {
        mConfiguration.anchor = v;
        return this;
    }

    public GuideBuilder t(View v) {
        return setTargetView(v);
    }

    public GuideBuilder target(View v) {
        return setTargetView(v);
    }

    /**
     * Stores the caller's list reference itself. It has no longer-named alias.
     */
    public GuideBuilder s(List<View> highlights) {
        mConfiguration.highlights = highlights;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        mConfiguration.alpha = alpha;
        return this;
    }

    /**
     * c, radius and setRadius all store the mask alpha through setAlpha.
     */
    public GuideBuilder c(int alpha) {
        return setAlpha(alpha);
    }

    public GuideBuilder radius(int alpha) {
        return setAlpha(alpha);
    }

    public GuideBuilder setRadius(int alpha) {
        return setAlpha(alpha);
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        mConfiguration.corner = corner;
        return this;
    }

    /**
     * j, offsetY and setOffset all store the cut-out corner value through setHighTargetCorner.
     */
    public GuideBuilder j(int corner) {
        return setHighTargetCorner(corner);
    }

    public GuideBuilder offsetY(int corner) {
        return setHighTargetCorner(corner);
    }

    public GuideBuilder setOffset(int corner) {
        return setHighTargetCorner(corner);
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        mConfiguration.padding = padding;
        return this;
    }

    /**
     * h, padding and setPadding all store the shared padding value through setHighTargetPadding.
     */
    public GuideBuilder h(int padding) {
        return setHighTargetPadding(padding);
    }

    public GuideBuilder padding(int padding) {
        return setHighTargetPadding(padding);
    }

    public GuideBuilder setPadding(int padding) {
        return setHighTargetPadding(padding);
    }

    public GuideBuilder setOverlayTarget(boolean b) {
        mConfiguration.overlayTarget = b;
        return this;
    }

    public GuideBuilder setOutsideTouchable(boolean touchable) {
        mConfiguration.outsideTouchable = touchable;
        return this;
    }

    public GuideBuilder setAutoDismiss(boolean b) {
        mConfiguration.autoDismiss = b;
        return this;
    }

    /**
     * d is the short alias of setAutoDismiss.
     */
    public GuideBuilder d(boolean b) {
        return setAutoDismiss(b);
    }

    public GuideBuilder setCancelable(boolean cancelable) {
        // Kept outside Configuration and passed to the controller on its own.
        mCancelable = cancelable;
        return this;
    }

    public GuideBuilder cancelable(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public GuideBuilder addComponent(GuideComponent component) {
        mComponents.add(component);
        return this;
    }

    public GuideBuilder a(GuideComponent component) {
        return addComponent(component);
    }

    public GuideBuilder setOnVisibilityChangedListener(GuideBuilderListener listener) {
        mOnVisibilityChangedListener = listener;
        return this;
    }

    public GuideBuilder setListener(GuideBuilderListener listener) {
        return setOnVisibilityChangedListener(listener);
    }

    public GuideBuilder setOnSlideListener(OnSlideListener listener) {
        mOnSlideListener = listener;
        return this;
    }

    /**
     * Only affects how createGuide wires the dismiss callback and the center-click listener.
     */
    public GuideBuilder p(OnGuideListener listener) {
        mOnGuideListener = listener;
        return this;
    }

    public GuideController createGuide() {
        GuideController guide = new GuideController();
        guide.setOverlays(mComponents.toArray(new GuideComponent[0]));
        guide.setConfig(mConfiguration);
        guide.setCancelable(mCancelable);
        guide.setOnSlideListener(mOnSlideListener);
        // These are copied to finals so the wrapper captures the listeners present at build time.
        // Setter calls made on the builder later leave this controller's listeners as they were.
        final OnGuideListener onGuideListener = mOnGuideListener;
        final GuideBuilderListener visibilityListener = mOnVisibilityChangedListener;
        if (onGuideListener != null) {
            guide.setCallback(new GuideBuilderListener() {
                @Override
                public void onShown() {
                    if (visibilityListener != null) visibilityListener.onShown();
                }

                @Override
                public void onDismiss() {
                    if (visibilityListener != null) visibilityListener.onDismiss();
                    // The visibility listener's onDismiss runs first, then the OnGuideListener's.
                    // onShown reaches only the visibility listener.
                    onGuideListener.onDismiss();
                }
            });
            guide.setOnCenterClickListener(onGuideListener::onClick);
        } else {
            // Without an OnGuideListener, the visibility listener (possibly null) is passed as is,
            // and no center-click listener is set.
            guide.setCallback(mOnVisibilityChangedListener);
        }
        return guide;
    }

    public GuideController build() {
        return createGuide();
    }

    /**
     * Short alias of createGuide, like build.
     */
    public GuideController b() {
        return createGuide();
    }
}
