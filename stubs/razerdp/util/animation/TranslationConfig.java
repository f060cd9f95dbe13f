/** Stand-in for BasePopup's animation helpers (razerdp, not served on Maven Central): a slide from a side to the resting place, or from it to a side. */
package razerdp.util.animation;

public class TranslationConfig {
    float fromX;
    float fromY;
    float toX;
    float toY;
    long duration = 300;

    public TranslationConfig duration(long duration) {
        this.duration = duration;
        return this;
    }

    public TranslationConfig from(Direction... directions) {
        for (Direction d : directions) {
            fromX += d.x;
            fromY += d.y;
        }
        return this;
    }

    public TranslationConfig to(Direction... directions) {
        for (Direction d : directions) {
            toX += d.x;
            toY += d.y;
        }
        return this;
    }
}
