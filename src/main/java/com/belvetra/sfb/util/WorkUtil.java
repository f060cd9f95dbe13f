/*
 * Singleton holder whose only member is its own instance, built through a private constructor.
 */
package com.belvetra.sfb.util;

import org.jetbrains.annotations.NotNull;

public final class WorkUtil {
    @NotNull
    public static final WorkUtil INSTANCE = new WorkUtil();

    private WorkUtil() {

    }

}
