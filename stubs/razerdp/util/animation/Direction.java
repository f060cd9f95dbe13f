/** Stand-in for BasePopup's animation helpers (razerdp, not served on Maven Central): the side a popup slides from or to. */
package razerdp.util.animation;

public enum Direction {
    TOP(0, -1f), BOTTOM(0, 1f), LEFT(-1f, 0);

    /** Offset in parts of the view's own width and height. */
    final float x;
    final float y;

    Direction(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
