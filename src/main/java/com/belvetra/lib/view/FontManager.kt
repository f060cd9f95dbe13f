/*
 * Loads two typefaces from app assets on first request and caches them in the object. Later calls
 * return the same instance whatever Context is passed.
 */
package com.belvetra.lib.view

import android.content.Context
import android.graphics.Typeface

object FontManager {

    private var sHarmony: Typeface? = null

    private var sBold: Typeface? = null

    fun getHormonyTypeface(context: Context): Typeface? {
        if (sHarmony == null) {
            sHarmony = Typeface.createFromAsset(context.assets, "font/HarmonyOS_Sans_SC_Medium.ttf")
        }
        return sHarmony
    }

    fun getBoldTypeface(context: Context): Typeface? {
        if (sBold == null) {
            sBold = Typeface.createFromAsset(context.assets, "font/Product-Sans-Bold-3.ttf")
        }
        return sBold
    }
}
