/** Stand-in for PAG (org.libpag, not served on Maven Central): a composition with its duration in microseconds. */
package org.libpag;

public class PAGComposition extends PAGLayer {
    static final long DEFAULT_DURATION = 1_000_000L;

    long duration = DEFAULT_DURATION;

    public long duration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public PAGLayer[] getLayersByName(String layerName) {
        return new PAGLayer[0];
    }

    public int getLayerIndex(PAGLayer layer) {
        return -1;
    }
}
