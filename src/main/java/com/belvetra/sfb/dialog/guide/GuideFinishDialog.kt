/*
 * A non-cancelable reward summary that lists each Reward as an icon plus "name x count" row, with
 * optional title, body and button text. initAfterShow first fills the views and list, then wires
 * the confirm button. The confirm button closes the dialog and then runs confirmCall.
 */
package com.belvetra.sfb.dialog.guide

import android.app.Activity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.guide.Reward
import com.belvetra.sfb.databinding.DialogGuideFinishBinding

class GuideFinishDialog(
    val myContext: Activity,
    val dataList: List<Reward>,
    val title: String? = null,
    val content: String? = null,
    val confirmText: String? = null,
    val confirmCall: () -> Unit
) : BaseDialog(myContext) {

    private lateinit var mBinding: DialogGuideFinishBinding

    override fun initLayout(): ViewBinding? {
        mBinding = DialogGuideFinishBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        initView()
        initClick()
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun initClick() {
        mBinding.txvConfirm.setOnClickDelay {
            // Dismissing first lets confirmCall start follow-up UI without this dialog left open.
            dismiss()
            confirmCall.invoke()
        }
    }

    fun initView() {
        val adapter =
            object : BaseQuickAdapter<Reward, BaseViewHolder>(R.layout.item_guide_reward, dataList) {
                override fun convert(holder: BaseViewHolder, item: Reward?) {
                    holder.getView<ImageView>(R.id.img_title).load(item?.goods_pic_url)
                    // Example: goods_name "Coin" and goods_num 3 give "Coin x 3"; a null item or
                    // field prints as "null" through the string template.
                    holder.getView<TextView>(R.id.txv_content).text = "${item?.goods_name} x ${item?.goods_num}"
                }
            }
        // A null title, content or confirmText keeps the text set in the layout.
        title?.let {
            mBinding.txvTitle.text = it
        }
        content?.let {
            mBinding.txvContent.text= it
        }
        confirmText?.let {
            mBinding.txvConfirm.text = it
        }
        // The adapter is set only once, here, so later changes to dataList are not shown unless
        // the adapter is told.
        mBinding.recyclerView.adapter = adapter
    }
}
