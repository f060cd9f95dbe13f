package com.belvetra.sfb.social

import android.view.View
import android.widget.TextView

/** Test support: views of every window on screen (activities, dialogs, popups), newest first. */
object Ui {
    @Suppress("UNCHECKED_CAST")
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return ArrayList(views).asReversed()
    }

    /** The newest shown view with this id, in any window. */
    fun shown(id: Int): View? = roots().firstNotNullOfOrNull { root -> root.findViewById<View>(id)?.takeIf { it.isShown } }

    fun text(id: Int): String = (shown(id) as? TextView)?.text?.toString() ?: ""

    /** Texts of every shown TextView with this id, in any window. */
    fun texts(id: Int): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v.id == id && v is TextView) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots().forEach { walk(it) }
        return out
    }
}
