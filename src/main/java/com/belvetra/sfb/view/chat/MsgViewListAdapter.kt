/*
 * List adapter that passes each row bind to the caller's converters, so the item layout logic
 * stays with whoever builds the adapter.
 */
package com.belvetra.sfb.view.chat

import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseFragment

class MsgViewListAdapter(
  layoutResId: Int,
  data: List<Any?>,
  private val adapterConvert: BaseFragment.AdapterConvert<Any?>,
  private val payloadsConvert: BaseFragment.ConvertPayloads<Any?>?,
) : BaseQuickAdapter<Any?, BaseViewHolder>(
  layoutResId, data) {

  /**
   * The holder's adapterPosition is passed along so the converter receives the row index together
   * with the item.
   */
  override fun convert(helper: BaseViewHolder, o: Any?) {
    adapterConvert.onConvert(helper, o, helper.adapterPosition)
  }

  /**
   * When payloadsConvert is null, a bind that carries payloads does nothing here.
   */
  override fun convertPayloads(helper: BaseViewHolder, o: Any?, payloads: MutableList<Any>) {
    payloadsConvert?.convertPayloads(helper, o, payloads)
  }
}
