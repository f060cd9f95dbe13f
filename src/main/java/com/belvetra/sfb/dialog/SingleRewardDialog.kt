/*
 * Shows a non-cancelable dialog with the coin reward's icon, amount and today's claim count, taken
 * from the CoinAttentionModel. Confirming completes the "free_gold_coin" task through TaskCenter.
 * Only that task's callback runs downCall and closes the dialog. The close icon just dismisses and
 * never invokes downCall.
 */
package com.belvetra.sfb.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.setOnClickDelay
import com.belvetra.sfb.api.bean.Reward
import com.belvetra.sfb.api.bean.login.CoinAttentionModel
import com.belvetra.sfb.api.service.UserApi
import com.belvetra.sfb.databinding.DialogSingleItemRecivedBinding
import com.belvetra.sfb.util.CoinUtil
import com.belvetra.sfb.util.TaskCenter
import id.ServiceLocator

class SingleRewardDialog (var activity: Activity,val coinAttentionModel:CoinAttentionModel,var downCall:()->Unit) : BaseDialog(activity) {
    private lateinit var mBinding: DialogSingleItemRecivedBinding
    private var mAdapter: BaseQuickAdapter<Reward, BaseViewHolder>? = null
    private val inviteService: UserApi by lazy {
        ServiceLocator.getInstance().create(UserApi::class.java)
    }
    override fun initLayout(): ViewBinding {
        // Inflates with the application context rather than the activity, so the layout is built
        // without the activity's theme.
        mBinding = DialogSingleItemRecivedBinding.inflate(LayoutInflater.from(activity.applicationContext))
        return mBinding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        initView()
        initClick()
        setCanceledOnTouchOutside(false)
        setCancelable(false)

    }

    fun initView() {
        // Shows claimed over total from the model, e.g. receiveNum 2 and allNum 5 give "2/5" after
        // the label.
        mBinding.tvRewardLimit.setText("今日可领取次数：${coinAttentionModel.receiveNum}/${coinAttentionModel.allNum}")
        ImageLoader.getInstance().displayImage(coinAttentionModel.goldCoinIocn,mBinding.imgHeader, DisplayImageOptions.Builder().cacheOnDisk(true).build())
        // The raw goldCoinNum is formatted by CoinUtil.parseCoinValue before being appended after
        // the coin name and "x".
        mBinding.txvName.setText("苏富币 x ${CoinUtil.parseCoinValue(coinAttentionModel.goldCoinNum)}")

    }

    private fun receiveReward(){
            // downCall and dismiss run only when completeTask invokes this callback, so if the
            // callback never fires, the dialog stays open.
            TaskCenter.completeTask("free_gold_coin", true, false, false) {
                downCall()
                this.dismiss()
            }
    }

    fun initClick() {
        mBinding.imgDialogClose.setOnClickDelay {
            this.dismiss()
        }
        mBinding.txvConfirm.setOnClickDelay {
            receiveReward()
        }
    }

}
