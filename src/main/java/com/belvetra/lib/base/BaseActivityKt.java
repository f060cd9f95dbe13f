/*
 * Holds two process-wide float values, a density and a scaled density, in static fields with
 * getters and setters; both read 0 until a setter is called.
 */
package com.belvetra.lib.base;

public final class BaseActivityKt {
    private static float sNoncompatScaledDensity;
    private static float sNoncompatDensity;

    public static final float getSNoncompatDensity() {
        return sNoncompatDensity;
    }

    public static final void setSNoncompatDensity(float density) {
        sNoncompatDensity = density;
    }

    public static final float getSNoncompatScaledDensity() {
        return sNoncompatScaledDensity;
    }

    public static final void setSNoncompatScaledDensity(float scaledDensity) {
        sNoncompatScaledDensity = scaledDensity;
    }
}
