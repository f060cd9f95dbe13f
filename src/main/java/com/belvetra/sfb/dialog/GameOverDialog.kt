/*
 * Shows the end-of-game results dialog, with one row per player ordered by rank and a wider layout
 * when the current user's entry has levelStatus 1. initLayout inflates the binding. initAfterShow
 * works out canGoods before initView builds the rows, because each row reads that flag, and
 * initClick then wires the buttons. In room type 5, showDialog also requests a newbie-guide
 * reward, and the follow-up dialog's callback plays a hand animation. Every dismissal removes that
 * animation if it is showing and then reports true through call.
 */
package com.belvetra.sfb.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysEndModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.api.bean.GiftEndList
import com.belvetra.sfb.api.service.CommonService
import com.belvetra.sfb.api.service.UserApi
import com.belvetra.sfb.databinding.DialogGameOverBinding
import com.belvetra.sfb.dialog.guide.GuideFinishDialog
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.util.TaskCenter
import com.belvetra.sfb.util.guide.Constant
import com.belvetra.sfb.view.ItemGameOverView
import com.belvetra.sfb.view.PopToastDialogView
import id.ServiceLocator
import util.DensityUtil

class GameOverDialog(
    val myContext: BaseActivity, val model: GmSothebysEndModel,
    val roomInfo: RoomDetailModel,
    val gameId: String,
    var sureText: String,
    val guideCallback: (() -> Unit)? = null,
    val call: (Boolean) -> Unit
): BaseDialog(myContext) {
    /**
     * Assigned in initLayout. Reading it earlier throws, and dismiss, initAfterShow and the reward
     * callback all read it.
     */
    lateinit var binding: DialogGameOverBinding
    private val commenService: CommonService by lazy { ServiceLocator.getInstance().getService(CommonService::class.java) }
    private val listViews = mutableListOf<ItemGameOverView>()
    private val listGoodResult = mutableListOf<Map<String, Any>>()
    /**
     * Stays false unless an entry for the current user has levelStatus 1. If several entries
     * match, the last one decides.
     */
    var canGoods = false
    private var giftlist: GiftEndList? = null

    private fun getNewerReward() {
        val service = ServiceLocator.getInstance().getService(UserApi::class.java)
        ApiManager.request(myContext.lifecycleScope, service.newerReward("newbie_guide_second"), myContext,
            onFailed = {
                ToastUtils.show("获取奖励失败， 请稍后再试...")
            }, onSuccess = {
                if (it != null) {
                    // Status 2 shows only a notice. Any other status completes the task, marks
                    // stage 2 as learned and shows the reward list. A null result does nothing.
                    if (it.finish_status == 2) {
                        TipsDialog(myContext,
                            "系统提示",
                            "恭喜您结束新手引导!",
                            null,
                            null,
                            "确认") {
                            BuriedPointUtil.initClickAction(myContext, 0L, "新手引导", null, "点击", "完成引导")
                        }.showDialog()
                    } else {
                        TaskCenter.completeTask("newbie_guide_second", true, true, false) {}
                        // The state is written only while it still reads 0, so a stored value is
                        // never rewritten.
                        if (Constant.getLearnState("learned_stage_2") == 0) {
                            Constant.saveLearnState("learned_stage_2")
                        }

                        GuideFinishDialog(
                            myContext,
                            it.rewards
                        ) {
                            BuriedPointUtil.initClickAction(myContext, 0L, "新手引导", null, "点击", "完成引导")
                            // Making pagHand visible is what later tells dismiss to remove this
                            // animation.
                            binding.pagHand.setVisible(true)
                            PagUtil.loadAnimation(myContext, "guide/pag/hand_down_left.pag", binding.pagHand, false, "", 1)
                            PagUtil.playAnimation(binding.pagHand) {}
                        }.showDialog()
                    }
                }
            })
    }

    private fun setKeyAdapter() {
        // Ascending rank, so a player with rank 1 is placed above a player with rank 3.
        val list = model.settleData.sortedBy { it.rank }
        for (item in list) {
            // The position passed is the item's first index in the sorted list. canGoods must
            // already be set, because each row reads it here.
            val view = ItemGameOverView(context, gameId, list.indexOf(item), canGoods,item)
            listViews.add(view)
            binding.liContent.addView(view)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // The hand animation is removed only when the guide callback has made pagHand visible.
        if (binding.pagHand.visibility == View.VISIBLE) PagUtil.removeAnimation(binding.pagHand)
        // This runs on every dismissal, from the close icon as well as the confirm button.
        call(true)
    }

    override fun initAfterShow() {
        super.initAfterShow()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // There is no break, so a later entry for the current user overrides an earlier one.
        for (item in model.settleData) {
            if (checkIsMe(item.userId)) { // 是我
                canGoods = item.levelStatus == 1
            }
        }
        // The root is 600dp wide when canGoods is true and 518dp otherwise.
        if (canGoods) {
            binding.rootLayout.layoutParams.width = DensityUtil.dp(600f)
        } else {
            binding.rootLayout.layoutParams.width = DensityUtil.dp(518f)
        }

        initView()
        initClick()
        // Back presses and outside taps are ignored, so only the two buttons close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun initClick() {
        // The info icon is shown only in room type 2.
        binding.imgInfo.setVisible(roomInfo.info.roomType == 2)
        binding.imgInfo.setOnClickDelay {
            val dialog = PopToastDialogView(
                this, 0.9f, 0, DensityUtil.dp(103f), false) {
                it.setText("2阶以后不能再获得荣誉值,可以前往娱乐场或竞技场体验完整版和获得更多荣誉值")
            }
            dialog.setPopupGravity(Gravity.BOTTOM)
            // The popup sits below the icon and is shifted 202dp to the left of it.
            dialog.setOffsetX(-DensityUtil.dp(202f))
            dialog.showPopupWindow(it)
        }

        binding.btnSure.setOnClickDelay(BuriedPointUtil.initClickActionNoUpdate(context, 0L, "点击", "游戏", null, "再来一局")) {
            // This runs before dismiss, so the guide callback fires ahead of call(true).
            guideCallback?.invoke()
            dismiss()
        }

        binding.ivClose.setOnClickDelay {
            dismiss()
        }
    }

    override fun initLayout(): ViewBinding? {
        binding = DialogGameOverBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    fun initView() {
        setKeyAdapter()
        // An empty sureText falls back to the default label.
        binding.tvBtnSure.setText(sureText.ifEmpty { "再来一局" })
    }

    override fun showDialog() {
        super.showDialog()
        // The reward request is made only in room type 5, after the base dialog has been shown.
        if (roomInfo.info.roomType == 5) {
            getNewerReward()
        }
    }
}
