/*
 * Shows the end-of-game arena results for a room as a dialog and reports back, through the call
 * callback, how it was closed. initLayout inflates the binding, and initAfterShow then uses it.
 * initAfterShow sizes the root layout from the current user's settle entry, adds one
 * ItemArenaGameOverView per settle entry in rank order, and wires the buttons. Back and outside
 * touches are disabled, so the dialog closes only through the sure or close buttons. Both buttons
 * go through dismiss, which passes mCloseType to the callback.
 */
package com.belvetra.sfb.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysEndModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.sfb.api.bean.GiftEndList
import com.belvetra.sfb.api.service.CommonService
import com.belvetra.sfb.databinding.DialogGameOverArenaBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.view.ItemArenaGameOverView
import com.belvetra.sfb.view.PopToastDialogView
import id.ServiceLocator
import util.DensityUtil

class GameOverArenaDialog(val myContext: BaseActivity,val model: GmSothebysEndModel,
                          val roomInfo: RoomDetailModel,val gameId:String,var sureText:String,
                          val call:((Boolean)->Unit)) : BaseDialog(myContext) {

    private lateinit var mBinding: DialogGameOverArenaBinding
    /**
     * True when the current user's settle entry has levelStatus 1. It widens the dialog to 600dp
     * instead of 518dp.
     */
    var canGoods: Boolean = false
    private val commenService: CommonService by lazy { ServiceLocator.getInstance().create(CommonService::class.java) }

    private var giftlist: GiftEndList? = null
    private var listViews: MutableList<ItemArenaGameOverView> =
        mutableListOf()
    /**
     * Assigned nowhere in this class.
     */
    private var listGoodResult: MutableList<Map<String, Any>> = mutableListOf()
    private var  mCloseType=false
    private fun setKeyAdapter() {
        // Rows are added in ascending rank order. Each row gets its position in this sorted list.
        val sortedSettleData = model.settleData.sortedBy { it.rank}
        sortedSettleData.forEach {
            val models = ItemArenaGameOverView(context,gameId,sortedSettleData.indexOf(it),it)
            listViews.add(models)
            mBinding.liContent.addView(models)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after super.dismiss(). It reports true only if the sure button set mCloseType
        // first, and false for the close icon.
        call(mCloseType)
    }
    override fun initAfterShow() {
        super.initAfterShow()
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )

        // If several entries match the current user, the last one decides canGoods. If none match,
        // canGoods stays false.
        model.settleData.forEach {
            if (checkIsMe(it.userId)){
                canGoods = it.levelStatus==1
            }
        }
        if (canGoods){
            mBinding.rootLayout.layoutParams.width = DensityUtil.dpToPx(600.0f)
        }else{
            mBinding.rootLayout.layoutParams.width = DensityUtil.dpToPx(518.0f)
        }

        initView()
        initClick()
        // Outside touches and back presses cannot close the dialog, so the callback comes only
        // from the two buttons.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun showDialog() {
        super.showDialog()
    }
    fun initView() {
        setKeyAdapter()

        // Uses the built-in default label when the caller passes an empty sureText.
        mBinding.tvBtnSure.text=if(sureText.isNullOrEmpty())"再来一局" else sureText
    }



    override fun initLayout(): ViewBinding {
         mBinding = DialogGameOverArenaBinding.inflate(LayoutInflater.from(context))
        return  mBinding
    }

    fun initClick() {
        mBinding.imgInfo.setOnClickDelay {
            val mPopView = PopToastDialogView(this,0.9f,0,
                DensityUtil.dpToPx(120.0f),false,{
                    it.setText("1.苏富币结算=(拥有的财富值-平均财富值)*房间倍数*系数。\n" +
                            "2.输光了：用户苏富币不足支付所需支付的苏富币。\n")
                })
            mPopView.setPopupGravity(Gravity.BOTTOM)
            // The popup is anchored below the info icon and moved 202dp to the left.
            mPopView.setOffsetX(-DensityUtil.dpToPx(202.0f))
            mPopView.showPopupWindow(it)
        }
        // Records a click event, then marks the close as a replay request before dismissing.
        mBinding.btnSure.setOnClickDelay(BuriedPointUtil.initClickActionNoUpdate(context,0L,"点击","游戏",null,"再来一局")){
            mCloseType=true
            dismiss()
            }
        mBinding.ivClose.setOnClickDelay {
            dismiss()
        }
    }
}
