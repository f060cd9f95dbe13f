/** Stand-in for BasePopup (razerdp, not served on Maven Central): shows its content view in a PopupWindow with the
 * gravity, offsets, outside-dismiss and animations asked. Only the members the app calls. */
package razerdp.basepopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import razerdp.blur.PopupBlurOption;

public abstract class BasePopupWindow {

    public enum GravityMode { RELATIVE_TO_ANCHOR, ALIGN_TO_ANCHOR_SIDE }

    public enum Priority { LOW, NORMAL, HIGH }

    /**
     * The library's listener also has onBeforeDismiss, whose false result stops the dismiss; this
     * stub's listener has only onDismiss.
     */
    public static abstract class OnDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public abstract void onDismiss();
    }

    public interface OnBlurOptionInitListener {
        void onCreateBlurOption(PopupBlurOption option);
    }

    private final Activity context;
    private final View parentView;
    private View contentView;
    private PopupWindow popupWindow;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int popupGravity = Gravity.CENTER;
    private GravityMode horizontalMode = GravityMode.RELATIVE_TO_ANCHOR;
    private GravityMode verticalMode = GravityMode.RELATIVE_TO_ANCHOR;
    private int offsetX;
    private int offsetY;
    private boolean outSideDismiss = true;
    private boolean outSideTouchable = false;
    private boolean touchable = true;
    private Drawable background = new ColorDrawable(Color.parseColor("#8f000000"));
    private Priority priority = Priority.NORMAL;
    private PopupBlurOption blurOption;
    private OnDismissListener onDismissListener;
    private boolean dismissing;

    public BasePopupWindow(Context context) {
        this.context = findActivity(context);
        this.parentView = this.context == null ? null : this.context.getWindow().getDecorView();
    }

    public BasePopupWindow(Dialog dialog) {
        this.context = findActivity(dialog.getContext());
        this.parentView = dialog.getWindow() != null ? dialog.getWindow().getDecorView()
                : (context == null ? null : context.getWindow().getDecorView());
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public Activity getContext() {
        return context;
    }

    public View createPopupById(int layoutId) {
        return View.inflate(context, layoutId, null);
    }

    public void setContentView(int layoutId) {
        setContentView(createPopupById(layoutId));
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public View getContentView() {
        return contentView;
    }

    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    public BasePopupWindow setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public BasePopupWindow setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        if (popupWindow != null && outSideTouchable) popupWindow.setOutsideTouchable(outSideDismiss);
        return this;
    }

    public boolean isOutSideDismiss() {
        return outSideDismiss;
    }

    public BasePopupWindow setOutSideTouchable(boolean outSideTouchable) {
        this.outSideTouchable = outSideTouchable;
        return this;
    }

    public boolean isOutSideTouchable() {
        return outSideTouchable;
    }

    /** Whether the popup takes touches; kept for callers, the stand-in's window always does. */
    public BasePopupWindow setTouchable(boolean touchable) {
        this.touchable = touchable;
        return this;
    }

    public boolean isTouchable() {
        return touchable;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        this.background = new ColorDrawable(color);
        return this;
    }

    /** 0 clears the background. */
    public BasePopupWindow setBackground(int drawableRes) {
        this.background = drawableRes == 0 ? null : context.getResources().getDrawable(drawableRes, context.getTheme());
        return this;
    }

    public BasePopupWindow setBackground(Drawable drawable) {
        this.background = drawable;
        return this;
    }

    public BasePopupWindow setBlurBackgroundEnable(boolean enable) {
        return setBlurBackgroundEnable(enable, null);
    }

    public BasePopupWindow setBlurBackgroundEnable(boolean enable, OnBlurOptionInitListener listener) {
        PopupBlurOption option = null;
        if (enable) {
            option = new PopupBlurOption();
            option.setFullScreen(true).setBlurInDuration(-1).setBlurOutDuration(-1);
            if (listener != null) listener.onCreateBlurOption(option);
        }
        return setBlurOption(option);
    }

    /** The option is kept; the mask behind the content is the background drawable. */
    public BasePopupWindow setBlurOption(PopupBlurOption option) {
        this.blurOption = option;
        return this;
    }

    protected void onLogInternal(String msg) {
        Log.d("BasePopupWindow", msg);
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.popupGravity = gravity;
        return this;
    }

    public BasePopupWindow setPopupGravity(GravityMode mode, int gravity) {
        setPopupGravityMode(mode);
        return setPopupGravity(gravity);
    }

    public int getPopupGravity() {
        return popupGravity;
    }

    public BasePopupWindow setPopupGravityMode(GravityMode mode) {
        return setPopupGravityMode(mode, mode);
    }

    public BasePopupWindow setPopupGravityMode(GravityMode horizontalMode, GravityMode verticalMode) {
        this.horizontalMode = horizontalMode;
        this.verticalMode = verticalMode;
        return this;
    }

    public GravityMode getPopupGravityMode() {
        return horizontalMode;
    }

    public BasePopupWindow setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public BasePopupWindow setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public BasePopupWindow setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public Priority getPriority() {
        return priority;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    protected Animator onCreateShowAnimator() {
        return null;
    }

    protected Animator onCreateDismissAnimator() {
        return null;
    }

    /** Called for a touch outside the content; true consumes it (no outside dismiss). */
    public boolean onOutSideTouch(MotionEvent event, boolean touchInBackground, boolean isPressed) {
        return false;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void showPopupWindow() {
        showPopupWindow((View) null);
    }

    public void showPopupWindow(View anchorView) {
        if (context == null || contentView == null || parentView == null || isShowing()) return;
        if (context.isFinishing() || context.isDestroyed()) return;
        if (parentView.getWindowToken() == null) {
            parentView.post(() -> showPopupWindow(anchorView));
            return;
        }
        dismissing = false;
        int parentW = parentView.getWidth() > 0 ? parentView.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        int parentH = parentView.getHeight() > 0 ? parentView.getHeight() : context.getResources().getDisplayMetrics().heightPixels;
        int cw = measure(width, parentW, true);
        int ch = measure(height, parentH, false);
        int[] parentLoc = new int[2];
        parentView.getLocationOnScreen(parentLoc);
        int x;
        int y;
        int hg = Gravity.getAbsoluteGravity(popupGravity, contentView.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vg = popupGravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (anchorView == null) {
            x = hg == Gravity.LEFT ? 0 : hg == Gravity.RIGHT ? parentW - cw : (parentW - cw) / 2;
            y = vg == Gravity.TOP ? 0 : vg == Gravity.BOTTOM ? parentH - ch : (parentH - ch) / 2;
        } else {
            int[] loc = new int[2];
            anchorView.getLocationOnScreen(loc);
            int ax = loc[0] - parentLoc[0];
            int ay = loc[1] - parentLoc[1];
            int aw = anchorView.getWidth();
            int ah = anchorView.getHeight();
            if (popupGravity == Gravity.NO_GRAVITY) {
                x = ax;
                y = ay + ah;
            } else {
                boolean relH = horizontalMode == GravityMode.RELATIVE_TO_ANCHOR;
                boolean relV = verticalMode == GravityMode.RELATIVE_TO_ANCHOR;
                x = hg == Gravity.LEFT ? (relH ? ax - cw : ax)
                        : hg == Gravity.RIGHT ? (relH ? ax + aw : ax + aw - cw) : ax + (aw - cw) / 2;
                y = vg == Gravity.TOP ? (relV ? ay - ch : ay)
                        : vg == Gravity.BOTTOM ? (relV ? ay + ah : ay + ah - ch) : ay + (ah - ch) / 2;
            }
        }
        x += offsetX;
        y += offsetY;

        if (contentView.getParent() instanceof ViewGroup) ((ViewGroup) contentView.getParent()).removeView(contentView);
        if (outSideTouchable) {
            // touches outside the content reach the views below
            popupWindow = new PopupWindow(contentView, width == ViewGroup.LayoutParams.MATCH_PARENT ? parentW : cw,
                    height == ViewGroup.LayoutParams.MATCH_PARENT ? parentH : ch, false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(outSideDismiss);
            popupWindow.setTouchInterceptor((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!onOutSideTouch(event, false, false) && outSideDismiss) dismiss();
                    return true;
                }
                return false;
            });
            popupWindow.setOnDismissListener(this::onWindowDismissed);
            popupWindow.showAtLocation(parentView, Gravity.TOP | Gravity.START, parentLoc[0] + x, parentLoc[1] + y);
        } else {
            // a full-screen mask holds the content; a tap on the mask is an outside touch
            FrameLayout mask = new FrameLayout(context);
            mask.setBackground(background);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.leftMargin = width == ViewGroup.LayoutParams.MATCH_PARENT ? 0 : x;
            lp.topMargin = height == ViewGroup.LayoutParams.MATCH_PARENT ? 0 : y;
            mask.addView(contentView, lp);
            contentView.setClickable(contentView.isClickable() || contentView.hasOnClickListeners());
            mask.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!onOutSideTouch(event, true, true) && outSideDismiss) dismiss();
                }
                return true;
            });
            popupWindow = new PopupWindow(mask, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setClippingEnabled(false);
            popupWindow.setOnDismissListener(this::onWindowDismissed);
            popupWindow.showAtLocation(parentView, Gravity.TOP | Gravity.START, parentLoc[0], parentLoc[1]);
        }
        Animator animator = onCreateShowAnimator();
        if (animator != null) {
            animator.setTarget(contentView);
            animator.start();
        } else {
            Animation animation = onCreateShowAnimation();
            if (animation != null) contentView.startAnimation(animation);
        }
    }

    private int measure(int size, int parentSize, boolean horizontal) {
        if (size >= 0) return size;
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) return parentSize;
        int spec = View.MeasureSpec.makeMeasureSpec(parentSize, View.MeasureSpec.AT_MOST);
        int other = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(horizontal ? spec : other, horizontal ? other : spec);
        return horizontal ? contentView.getMeasuredWidth() : contentView.getMeasuredHeight();
    }

    /** animateDismiss is not told apart: the popup is dismissed as by dismiss(). */
    public void dismiss(boolean animateDismiss) {
        dismiss();
    }

    public void dismiss() {
        if (!isShowing() || dismissing) return;
        dismissing = true;
        Animator animator = onCreateDismissAnimator();
        if (animator != null) {
            animator.setTarget(contentView);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    dismissWindow();
                }
            });
            animator.start();
            return;
        }
        Animation animation = onCreateDismissAnimation();
        if (animation != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation a) { }
                @Override public void onAnimationRepeat(Animation a) { }
                @Override public void onAnimationEnd(Animation a) {
                    contentView.post(BasePopupWindow.this::dismissWindow);
                }
            });
            contentView.startAnimation(animation);
            return;
        }
        dismissWindow();
    }

    private void dismissWindow() {
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }

    private void onWindowDismissed() {
        dismissing = false;
        if (contentView != null && contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        onDismiss();
        if (onDismissListener != null) onDismissListener.onDismiss();
    }

    /** Called after the popup is gone. */
    public void onDismiss() {
    }
}
