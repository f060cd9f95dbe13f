/** Stand-in for BasePopup's animation helpers (razerdp, not served on Maven Central): builds an AnimationSet. */
package razerdp.util.animation;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class AnimationBuilder {
    private final AnimationSet set = new AnimationSet(false);

    public AnimationBuilder withTranslation(TranslationConfig c) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, c.fromX, Animation.RELATIVE_TO_SELF, c.toX,
                Animation.RELATIVE_TO_SELF, c.fromY, Animation.RELATIVE_TO_SELF, c.toY);
        a.setDuration(c.duration);
        set.addAnimation(a);
        return this;
    }

    public AnimationBuilder withAlpha(AlphaConfig c) {
        Animation a = new AlphaAnimation(c.from, c.to);
        a.setDuration(c.duration);
        set.addAnimation(a);
        return this;
    }

    /**
     * Returns the same set on each call; the library's builder also has toDismiss, which this stub
     * lacks.
     */
    public Animation toShow() {
        set.setFillAfter(true);
        return set;
    }
}
