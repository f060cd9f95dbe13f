/*
 * Singleton holder of three non-null string constants for guide placement; code matching these
 * values must compare the string contents, not the constant names.
 */
package com.belvetra.sfb.view;

import org.jetbrains.annotations.NotNull;

public final class NewerGuideLocationModel {
    @NotNull
    public static final String LOCATION_BOTTOM = "top";
    @NotNull
    public static final String LOCATION_RIGHT = "right";
    @NotNull
    public static final String LOCATION_LEFT = "left";
    @NotNull
    public static final NewerGuideLocationModel INSTANCE = new NewerGuideLocationModel();


    private NewerGuideLocationModel() {

    }

}
