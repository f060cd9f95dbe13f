/** Stand-in for BasePopup's animation helpers (razerdp, not served on Maven Central): builds a view Animation or an Animator from the configs given. */
package razerdp.util.animation;

public class AnimationHelper {
    public static AnimationBuilder asAnimation() {
        return new AnimationBuilder();
    }

    public static AnimatorBuilder asAnimator() {
        return new AnimatorBuilder();
    }
}
