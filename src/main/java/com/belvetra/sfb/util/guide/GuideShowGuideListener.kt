/*
 * Stops the component's pag animation and runs the matching callback when a guide is shown or
 * dismissed; a null callback skips both steps.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.sfb.view.guide.GuideBuilder
import com.belvetra.sfb.view.guide.GuideComponent
import com.belvetra.sfb.view.guide.GuideController
import kotlin.jvm.internal.Ref

class GuideShowGuideListener(private val shownCall: (() -> Unit)?, private val component: GuideComponent, private val guide: Ref.ObjectRef<GuideController>, private val dismissCall: (() -> Unit)?) : GuideBuilder.GuideBuilderListener {
    override fun onDismiss() {
        dismissCall?.apply {
            component.stopPagAnim()
            invoke()
        }
    }

    override fun onShown() {
        shownCall?.apply {
            component.stopPagAnim()
            // The Ref is read at call time, so the controller can be stored after this listener is
            // built; a shown guide is then closed at once.
            guide.element?.dismiss()
            invoke()
        }
    }
}
