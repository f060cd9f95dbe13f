/*
 * Frame layout base whose helper builds an anonymous quick adapter that hands each row bind, and
 * each payload-only rebind, to callbacks supplied by the caller.
 */
package com.belvetra.sfb.view.chat

import android.content.Context
import android.widget.FrameLayout
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseFragment

open class BaseView(context: Context) : FrameLayout(context) {

    fun <T> getAdapter(layout: Int, list: MutableList<T>, ac: BaseFragment.AdapterConvert<T>, cpl: BaseFragment.ConvertPayloads<T>? = null): BaseQuickAdapter<T, BaseViewHolder> {
        return object : BaseQuickAdapter<T, BaseViewHolder>(layout, list) {
            override fun convert(helper: BaseViewHolder, item: T?) {
                // Passes the holder's current adapter position as the row index.
                ac.onConvert(helper, item, helper.adapterPosition)
            }

            override fun convertPayloads(helper: BaseViewHolder, item: T?, payloads: MutableList<Any>) {
                // With no payload callback, payload rebinds do nothing here.
                cpl?.convertPayloads(helper, item as T, payloads)
            }
        }
    }
}
