/*
 * Shows a dialog that cannot be cancelled, listing the rewards passed in as a horizontal row and
 * letting the user claim them for one task. After the dialog is shown, initView fills the list
 * from dataList and initClick wires the close and confirm buttons. Confirm builds a request map
 * from taskId, category and the optional stage and sends it through inviteService. Only the
 * success block dismisses the dialog and then runs callback, so the caller hears of a claim only
 * after the request succeeds.
 */
package com.belvetra.sfb.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.nostra13.universalimageloader.core.ImageLoader
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.base.BaseFragment
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.Reward
import com.belvetra.sfb.api.service.InviteService
import com.belvetra.sfb.databinding.DialogGetRewardBinding
import id.ServiceLocator

class GetRewardDialog(
    val category: String, val taskId: Int, val dataList: List<Reward>,
    val activity: Activity, val stage: Int? = null, val callback: () -> Unit
) : BaseDialog(activity) {

    /**
     * Assigned in initLayout; initView and initClick both read it, so they must run only after the
     * layout has been inflated.
     */
    private lateinit var mBinding: DialogGetRewardBinding
    private lateinit var mAdapter: BaseQuickAdapter<Reward, BaseViewHolder>

    /**
     * Created on first use, which happens only when the user confirms a claim.
     */
    private val inviteService: InviteService by lazy {
        ServiceLocator.getInstance().create(InviteService::class.java)
    }

    override fun initAfterShow() {
        super.initAfterShow()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        initView()
        initClick()
        // Outside touches and the back key are both ignored, so the dialog closes only through the
        // close button or a successful claim.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun initClick() {
        mBinding.imgDialogClose.setOnClickDelay {
            dismiss()
        }

        mBinding.txvConfirm.setOnClickDelay {
            //领取奖励
            receiveReward()
        }
    }

    private fun receiveReward() {
        val parmas = mutableMapOf<String, Any>(
            "id" to taskId,
            "attr_cat" to "user_task",
            "category" to category
        )
        // The key is added only when stage is non-null, for example stage 3 gives a map of four
        // entries while null leaves three.
        stage?.let {
            parmas["stage"] = stage
        }
        ApiManager.request(
            null,
            inviteService.receiveAward(parmas),
            context,
            true,
            error = {}
        ) {
            dismiss()
            callback()
        }
    }

    fun initView() {

        mBinding.rvReward.layoutManager = LinearLayoutManager(
            activity.applicationContext, RecyclerView.HORIZONTAL, false

        )
        // The adapter receives its own mutable copy of dataList.
        mAdapter = getAdapter(R.layout.item_get_reward, dataList.toMutableList(), object : BaseFragment.AdapterConvert<Reward> {
            override fun onConvert(helper: BaseViewHolder, data: Reward?, pos: Int) {
                if (data != null) {
                    // goods type 2 is a diamond reward
                    if (data.goods_type == 2) {
                        (helper.getView(R.id.img_header) as ImageView).setImageResource(
                            R.mipmap.icon_diamen_big
                        )
                        helper.setText(R.id.txv_name, "钻石 x ${data.goods_num}")
                    } else {
                        // Non-diamond rewards load goods_pic_url into the same image view; both
                        // labels end in " x " plus goods_num, so a goods_num of 5 shows as "... x
                        // 5".
                        ImageLoader.getInstance()
                            .displayImage(data.goods_pic_url, helper.getView(R.id.img_header) as ImageView)
                        helper.setText(R.id.txv_name, data.goods_name + " x ${data.goods_num}")
                    }

                }
            }
        })
        mBinding.rvReward.adapter = mAdapter
    }

    override fun initLayout(): ViewBinding {

        mBinding = DialogGetRewardBinding.inflate(LayoutInflater.from(activity.applicationContext))
        return mBinding
    }
}
