/** Stand-in for PAG (org.libpag, not served on Maven Central): the animator listener type. */
package org.libpag;

public class PAGAnimator {
    public interface Listener {
        void onAnimationStart(PAGAnimator animator);

        void onAnimationEnd(PAGAnimator animator);

        void onAnimationCancel(PAGAnimator animator);

        void onAnimationRepeat(PAGAnimator animator);

        void onAnimationUpdate(PAGAnimator animator);
    }
}
