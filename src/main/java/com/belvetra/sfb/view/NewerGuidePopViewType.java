/*
 * Singleton holder of two string constants that tag a guide popup's content as the text type or
 * the view type.
 */
package com.belvetra.sfb.view;

import org.jetbrains.annotations.NotNull;

public final class NewerGuidePopViewType {

    @NotNull
    public static final String TEXT_TYPE = "text_type";
    @NotNull
    public static final String VIEW_TYPE = "view_type";
    @NotNull
    public static final NewerGuidePopViewType INSTANCE = new NewerGuidePopViewType();


    private NewerGuidePopViewType() {

    }
}
