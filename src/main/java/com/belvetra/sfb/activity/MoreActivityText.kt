/*
 * Fills the given TextView with a fixed two-line message about more events and a WeChat contact.
 */
package com.belvetra.sfb.activity

object MoreActivityText : kotlin.jvm.functions.Function1<android.widget.TextView, kotlin.Unit> {
    override fun invoke(p0: android.widget.TextView) {
        p0.text = "更多活动客服、畅快组局\n请添加微信：ExampleWx01"
        return
    }
}
