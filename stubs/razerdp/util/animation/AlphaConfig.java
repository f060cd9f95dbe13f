/** Stand-in for BasePopup's animation helpers (razerdp, not served on Maven Central): a fade from one alpha to another. */
package razerdp.util.animation;

public class AlphaConfig {
    float from = 0f;
    float to = 1f;
    long duration = 300;

    public AlphaConfig from(float from) {
        this.from = from;
        return this;
    }

    public AlphaConfig to(float to) {
        this.to = to;
        return this;
    }
}
