/*
 * Builds a dimming guide overlay (a MaskView) over an Activity, attaches it to a parent view, and
 * turns back-key and touch events on it into dismissal, slide and center-click callbacks. Callers
 * must call setConfig, setOverlays and any offsets before show, because buildMask reads config
 * fields, loops over the overlays and copies offsetX/offsetY into the mask. show builds the mask,
 * attaches it only if an anchor view can be found, then plays the enter animation before calling
 * onShown. dismiss and remove detach the mask and call clearState, which nulls config, overlays,
 * callback, slideListener and mask, so the controller must be configured again before it is shown
 * again.
 */
package com.belvetra.sfb.view.guide;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import util.DensityUtil;

/**
 * 管理引导层的显示/移除
 */

public class GuideController implements View.OnKeyListener, View.OnTouchListener {

    /** 滑动阈值 单位：dp */
    private static final int SLIDE_THRESHOLD_DP = 30;

    /** 引导层样式 */
    private Configuration config;
    /** 引导层覆盖的控件 */
    private GuideComponent[] overlays;
    /** 完全显示监听器, 完全隐藏监听器 */
    private GuideBuilder.GuideBuilderListener callback;
    /** 引导层布局 */
    private MaskView mask;

    /**
     * Called with no arguments by performCenterClick; clearState does not clear it, so it survives
     * a dismiss.
     */
    private OnCenterClickListener clickListener;

    private boolean cancelable = true;

    /**
     * Both offsets are copied into the MaskView only while buildMask runs, so changing them after
     * show has no effect on the mask already built.
     */
    private int offsetX = 0;
    private int offsetY = 0;
    /**
     * True only when the last ACTION_DOWN fell inside the mask's target area; a tap on ACTION_UP
     * counts as a click only when this is true.
     */
    private boolean pressed;
    private GuideBuilder.OnSlideListener slideListener;

    /** 上下滑动的起点 */
    public float slideStartY = -1;
    /**
     * Recorded on ACTION_DOWN and compared on ACTION_UP to tell a tap apart from a drag or a long
     * press.
     */
    private float downX, downY;
    private long downTime;
    /**
     * Scaled touch slop in pixels, read in show; it stays 0 until show has run at least once.
     */
    private float touchSlop;

   public interface OnCenterClickListener {
        public void onClick();
    }

    /** 点击事件 */
    private void performCenterClick(float x, float y) {
        // The coordinates are only logged; the listener is not given the touch position.
        System.out.println("Guide executeClick -==-> x=" + x+",    y=" + y);

        if (clickListener != null) {

            clickListener.onClick();
        }
    }

    /**
     * Needs config and overlays to be non-null. The target rect comes from config.anchor if it is
     * set, otherwise from the view with config.anchorId; if neither exists, no target rect is set
     * on the mask.
     */
    private MaskView buildMask(Activity activity, ViewGroup guideLayParent) {
        // With no parent given, the decor view stands in, so positions are taken against the whole
        // window.
        if (guideLayParent == null) {
            // 获取Activity根布局，准备遮罩层布局 把遮罩层布局设置到此布局
            guideLayParent = ((ViewGroup) activity.getWindow().getDecorView());
        }

        MaskView maskView = new MaskView(activity);
        // maskColorId is a color resource id, resolved here against the Activity's resources.
        maskView.setMaskColor(activity.getResources().getColor(config.maskColorId));
        maskView.setMaskAlpha(config.alpha);
        maskView.setTargetCorner(config.corner);
        maskView.setTargetPadding(config.padding);
        maskView.setTargetPaddingLeft(config.paddingLeft);
        maskView.setTargetPaddingTop(config.paddingTop);
        maskView.setTargetPaddingRight(config.paddingRight);
        maskView.setTargetPaddingBottom(config.paddingBottom);
        maskView.setGraphStyle(config.graphStyle);
        maskView.setOverlayTarget(config.overlayTarget);
        maskView.setOnKeyListener(this);
        maskView.setOffsetX(offsetX);
        maskView.setOffsetY(offsetY);

        // The parent's position in the window is passed with every highlight and anchor view to
        // getViewRect, so each rect is placed against the view that will hold the mask.
        int dx = 0, dy = 0;
        if (guideLayParent != null) {
            int[] location = new int[2];
            guideLayParent.getLocationInWindow(location);
            dx = location[0];
            dy = location[1];
        }
        // Each highlight view adds one extra rect to the mask; a null or empty list adds none.
        if (config.highlights != null && config.highlights.size() > 0) {
            for (View v : config.highlights) {
                RectF rectF = new RectF();
                Rect rect = DeviceIdHelper.getViewRect(v, dx, dy);

                rectF.set(rect);

                maskView.addHighlightRect(rectF);
            }
        }

        // 有锚点
        if (config.anchor != null) {
            // An explicit anchor view takes precedence, and anchorId is not looked up at all in
            // that case.
            Rect rect = DeviceIdHelper.getViewRect(config.anchor, dx, dy);
            maskView.setTargetRect(rect);
        }

        // 有id做锚点
        else {
            // If no view has anchorId, no target rect is set here, and show will not attach this
            // mask either.
            View anchor = activity.findViewById(config.anchorId);
            if (anchor != null) {
                Rect rect = DeviceIdHelper.getViewRect(anchor, dx, dy);
                maskView.setTargetRect(rect);
            }
        }

        // 可穿透点击
        if (config.outsideTouchable) {
            // Making the mask non-clickable lets touches reach the views below it; onTouch is
            // never installed in this case.
            maskView.setClickable(false);
        }
        // 不可穿透点击
        else {
            // In this case onTouch returns true for every event, so the mask consumes all touches
            // and the views underneath get none.
            maskView.setOnTouchListener(this);
        }

        // 添加自定义的view
        for (GuideComponent com : overlays) {
            // Each component is inflated and added as a child of the mask, in array order, so
            // later components are drawn above earlier ones.
            maskView.addView(
                    DeviceIdHelper.inflateComponent(
                            activity.getLayoutInflater(), com));
        }

        return maskView;
    }

    /** 清除状态 */
    private void clearState() {
        config = null;
        overlays = null;
        callback = null;
        slideListener = null;

        // The children must be removed before the field is cleared, because afterwards nothing
        // refers to this mask.
        mask.removeAllViews();
        mask = null;
    }

    /** 移除引导层*/
    public void remove() {
        // Detaches at once, with no exit animation and no onDismiss call. It does nothing if the
        // mask was never built or never attached.
        if (mask == null) return;

        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent == null) return;
        parent.removeView(mask);

        clearState();
    }

    /** 取消引导层*/
    public void dismiss() {
        if (mask == null) return;

        final ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent == null) return;

        // 如果有退出动画
        if (config.exitAnimationId != -1) {
            Animation exitAnim = AnimationUtils.loadAnimation(mask.getContext(),
                    config.exitAnimationId);

            // Removal is deferred until the animation ends, so the mask stays attached and keeps
            // taking touches while the animation plays.
            exitAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    parent.removeView(mask);

                    // 退场动画结束后调用
                    if (callback != null) callback.onDismiss();

                    // clearState runs after onDismiss because clearState nulls callback.
                    clearState();
                }
            });
            mask.startAnimation(exitAnim);
        }
        // 没有退出动画
        else {
            // Without an animation, the same steps run at once: detach, notify, then clear.
            parent.removeView(mask);

            if (callback != null) callback.onDismiss();

            // 隐藏遮罩层完全完成
            clearState();
        }
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOverlays(GuideComponent[] overlays) {
        this.overlays = overlays;
    }

    public void setConfig(Configuration config) {
        this.config = config;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release of the back key is handled, and only when autoDismiss is set; any other
        // key returns false so the event keeps propagating.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (config != null && config.autoDismiss) {

                dismiss();
                return true;
            }
        }
        return false;
    }

    @Override 
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {//手指按下
            // The same down Y is kept in both slideStartY and downY: one is used for the slide
            // test, the other for the tap test.
            slideStartY = event.getY();

            pressed = false;
            downX = event.getX();
            downY = event.getY();

            downTime = System.currentTimeMillis();
            // 只有 引导层 激活的区域才可以点击
            pressed = mask.isTouchInTarget(downX, downY);

        } else if (event.getAction() == MotionEvent.ACTION_UP) {//手指抬起

            // 检查手指是否上滑
            if (slideStartY - event.getY() > DensityUtil.dpToPx(v.getContext(), SLIDE_THRESHOLD_DP)) {

                // Example: down at Y=500 and up at Y=420 is an 80 px upward move, so UP is
                // reported if 30 dp converts to fewer than 80 px; a slide never also counts as a
                // click.
                if (slideListener != null) slideListener.onSlide(GuideBuilder.SlideState.UP);

            }

            // 检查手指是否下滑
            else if (event.getY() - slideStartY > DensityUtil.dpToPx(v.getContext(), SLIDE_THRESHOLD_DP)) {

                if (slideListener != null) slideListener.onSlide(GuideBuilder.SlideState.DOWN);

            }

            // 判断是否是点击事件
            else {
                float upX = event.getX();
                float upY = event.getY();

                // A click needs a press inside the target, less than 600 ms between down and up,
                // and a move smaller than touchSlop on both axes. Example: with touchSlop 16, down
                // at (100,200) and up at (110,205) gives moves of 10 and 5, so it counts as a
                // click.
                if (pressed && System.currentTimeMillis() - downTime < 600) {
                    if (Math.abs(upX - downX) < touchSlop
                            && Math.abs(upY - downY) < touchSlop) {

                        performCenterClick(downX, downY);
                    }
                }
            }

            // 关闭引导层
            if (config != null && config.autoDismiss) {

                // With autoDismiss set, every ACTION_UP dismisses the guide, whether it ended as a
                // slide, a click or neither.
                dismiss();
            }

        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture clears the press so it cannot be taken as a click.
            pressed = false;
        }

        // Returning true for every action keeps delivering the rest of the gesture to this
        // listener.
        return true;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /**
     * Uses the Activity's decor view as the parent.
     */
    public void show(Activity activity) {
        show(activity, null);
    }

    public void show(Activity activity, ViewGroup guideLayParent) {
        ViewConfiguration configuration = ViewConfiguration.get(activity);
        // Read before buildMask so that touchSlop is set before any touch can reach onTouch.
        touchSlop = configuration.getScaledTouchSlop();

        // 准备引导层布局
        mask = buildMask(activity, guideLayParent);

        // 未指定父控件时使用Activity根布局
        if (guideLayParent == null) {
            // Resolved again here because buildMask's substitution only changed its own parameter.
            guideLayParent = ((ViewGroup) activity.getWindow().getDecorView());
        }

        // 如果引导层没有Parent（即没有add引导布局），才进行add
        if (mask.getParent() == null) {
            // The mask is attached when config.anchor is set or a view with config.anchorId
            // exists.
            if (config.anchor != null || activity.findViewById(config.anchorId) != null) {
                // add引导布局
                guideLayParent.addView(mask);

                // With an enter animation, onShown waits until the animation ends; without one it
                // fires straight after the mask is added.
                if (config.enterAnimationId != -1) {
                    Animation enterAnim = AnimationUtils.loadAnimation(
                            activity, config.enterAnimationId);

                    enterAnim
                            .setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationRepeat(
                                        Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    if (callback != null) {
                                        callback.onShown();
                                    }
                                }
                            });
                    mask.startAnimation(enterAnim);
                } else {
                    if (callback != null) callback.onShown();
                }
            }
        }
    }

    /**
     * clearState nulls this listener, so it must be set again for each show.
     */
    public void setCallback(GuideBuilder.GuideBuilderListener callback) {
        // 得到显示和隐藏引导层的监听
        this.callback = callback;
    }

    public void setOnCenterClickListener(OnCenterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnSlideListener(GuideBuilder.OnSlideListener slideListener) {
        this.slideListener = slideListener;
    }

    
}
