/*
 * Closes a guide two seconds after it is shown, then runs the callback; dismiss events are
 * ignored.
 */
package com.belvetra.sfb.util.guide

import android.os.Handler
import com.belvetra.sfb.view.guide.GuideBuilder
import com.belvetra.sfb.view.guide.GuideController
import kotlin.jvm.internal.Ref

class GuideShowLabelListener(private val handler: Handler, private val guide: Ref.ObjectRef<GuideController>, private val callback: () -> Unit) : GuideBuilder.GuideBuilderListener {
    override fun onShown() {
        handler.postDelayed({
            // Read after the 2000 ms delay, so a controller stored late is still found.
            guide.element?.dismiss()
            callback.invoke()
        }, 2000)
    }

    override fun onDismiss() {

    }
}
