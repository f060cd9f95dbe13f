/*
 * List adapter that passes item binding to converters supplied by the caller. Full binds go to
 * adapterConvert, and payload (partial) binds go to payloadConvert.
 */
package com.belvetra.sfb.dialog

import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseFragment

class PopChatGetAdapter1(layoutResId: Int, data: MutableList<Any?>, private val adapterConvert: BaseFragment.AdapterConvert<Any?>, private val payloadConvert: BaseFragment.ConvertPayloads<Any?>? ) :
    BaseQuickAdapter<Any?, BaseViewHolder>(layoutResId,data) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        // The holder's current adapter position is passed along with each item.
        adapterConvert.onConvert(helper,item,helper.adapterPosition)
    }

    override fun convertPayloads(helper: BaseViewHolder, item: Any?, payloads: MutableList<Any>) {
        // Without a payload converter, this override binds nothing for payload updates.
        if(payloadConvert != null){
            payloadConvert.convertPayloads(helper,item,payloads)
        }
    }

}
