/*
 * Binds each Receiver into an item_recicver row, showing an avatar loaded from a local file path
 * and the nickname.
 */
package com.belvetra.sfb.view

import android.app.Activity
import android.net.Uri
import com.tencent.qcloud.tim.uikit.im.util.bean.Receiver
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ItemRecicverBinding
import java.io.File

class GiftReciverAdapter(context: Activity) :
    BaseQuickAdapter<Receiver, BaseViewHolder>(R.layout.item_recicver) {
    val activity: Activity = context

    override fun convert(helper: BaseViewHolder, item: Receiver?) {
        val binding = ItemRecicverBinding.bind(helper.itemView)
        // A null item or null avatarLocal makes File throw a NullPointerException, so both must be
        // present.
        binding.icon.setImageURI(Uri.fromFile(File(item?.avatarLocal)))
        binding.name.text = item?.nickname
    }
}
