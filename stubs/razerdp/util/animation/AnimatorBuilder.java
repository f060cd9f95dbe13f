/** Stand-in for BasePopup's animation helpers (razerdp, not served on Maven Central): builds an AnimatorSet; the popup sets its content view as the target. */
package razerdp.util.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AnimatorBuilder {
    private static final Property<View, Float> PART_X = new Property<View, Float>(Float.class, "partX") {
        @Override public Float get(View v) { return v.getWidth() == 0 ? 0f : v.getTranslationX() / v.getWidth(); }
        @Override public void set(View v, Float f) { v.setTranslationX(f * v.getWidth()); }
    };
    private static final Property<View, Float> PART_Y = new Property<View, Float>(Float.class, "partY") {
        @Override public Float get(View v) { return v.getHeight() == 0 ? 0f : v.getTranslationY() / v.getHeight(); }
        @Override public void set(View v, Float f) { v.setTranslationY(f * v.getHeight()); }
    };

    private final List<Animator> animators = new ArrayList<>();

    public AnimatorBuilder withTranslation(TranslationConfig c) {
        animators.add(ObjectAnimator.ofFloat(null, PART_X, c.fromX, c.toX).setDuration(c.duration));
        animators.add(ObjectAnimator.ofFloat(null, PART_Y, c.fromY, c.toY).setDuration(c.duration));
        return this;
    }

    public AnimatorBuilder withAlpha(AlphaConfig c) {
        animators.add(ObjectAnimator.ofFloat(null, View.ALPHA, c.from, c.to).setDuration(c.duration));
        return this;
    }

    /**
     * The library's builder also has toDismiss for the exit animator, which this stub lacks.
     */
    public Animator toShow() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        return set;
    }
}
