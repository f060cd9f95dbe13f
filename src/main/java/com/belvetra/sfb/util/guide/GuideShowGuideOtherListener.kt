/*
 * Same logic as GuideShowGuideListener: each event, when its callback is set, stops the pag
 * animation and runs it; without one, nothing happens.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.sfb.view.guide.GuideBuilder
import com.belvetra.sfb.view.guide.GuideComponent
import com.belvetra.sfb.view.guide.GuideController
import kotlin.jvm.internal.Ref

class GuideShowGuideOtherListener(private val shownCall: (() -> Unit)?,
                                  private val component: GuideComponent,
                                  private val guide: Ref.ObjectRef<GuideController>,
                                  private val dismissCall: (() -> Unit)?) : GuideBuilder.GuideBuilderListener {
    override fun onDismiss() {
        dismissCall?.apply {
            component.stopPagAnim()
            invoke()
        }
    }

    override fun onShown() {
        shownCall?.apply {
            component.stopPagAnim()
            // element stays null until the caller stores the controller, and the safe call then
            // skips dismiss but still invokes shownCall.
            guide.element?.dismiss()
            invoke()
        }
    }
}
