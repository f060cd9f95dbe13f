/*
 * Shows a non-cancelable dialog that lists a game record's players in ranking order, with the top
 * three styled as medals and each row showing funds, score and settled coins. Tapping a row opens
 * a user popup anchored to that row's avatar. showDialog drives setup: it fixes the window
 * behaviour, then initView builds the list from model.details and initClick wires the close
 * button. Closing through the close button or the popup's "chat" action goes through the
 * overridden dismiss, which passes true to the caller's callback.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.base.ImmersiveModeHelper
import com.belvetra.lib.load
import com.belvetra.mike.api.bean.scriptroom.RecordDetails
import com.belvetra.mike.api.bean.scriptroom.RecordsListModel
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.DialogPlayRecordDetailBinding
import com.belvetra.sfb.databinding.ItemGamePlayRecordBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.CoinUtil
import com.belvetra.sfb.util.DialogListUtil
import com.belvetra.sfb.util.SexUtil
import com.belvetra.sfb.view.PopRoomDialogUser

import util.DensityUtil

import razerdp.basepopup.BasePopupWindow

/**
 * The call callback runs after each dismiss with true as its argument.
 */
class PlayrecordDetailDialog(
    val myContext: Context,
    var model: RecordsListModel,
    val call: (reflush: Boolean) -> Unit
) : BaseDialog(myContext) {
    override fun initBeforeShow() {
        super.initBeforeShow()
    }

    /**
     * Assigned in initLayout; setKeyAdapter and initClick read it, so they must run only after the
     * layout has been inflated.
     */
    private lateinit var binding: DialogPlayRecordDetailBinding
    override fun initLayout(): ViewBinding? {
        binding = DialogPlayRecordDetailBinding.inflate(LayoutInflater.from(context))
        return binding
    }


    override fun showDialog() {
        super.showDialog()
        // Stops the dialog from resizing or panning when a soft keyboard appears, and immersive
        // mode is applied again whenever the decor view's focus changes.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window?.decorView?.setOnFocusChangeListener { v, hasFocus ->
            ImmersiveModeHelper.applyImmersiveDialog(this@PlayrecordDetailDialog);
        }
        initView()
        initClick()
        // Touching outside and pressing back both do nothing, so the dialog closes only through
        // the close button or the popup's "chat" action.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    private fun setKeyAdapter() {
        // sortedBy builds a new list in ascending ranking order, so the row position follows
        // ranking and the model's own list keeps its order.
        var details = model.details.sortedBy { it.ranking }.toMutableList()
        val recordAdapter = object :
            BaseQuickAdapter<RecordDetails, BaseViewHolder>(R.layout.item_game_play_record, details) {
            override fun convert(helper: BaseViewHolder, keys: RecordDetails?) {
                var bind = ItemGamePlayRecordBinding.bind(helper.itemView)
                // Positions 0 to 2 get a medal image and no text. Only position 0 gets the gold
                // card colour. Later rows show position + 1, so position 3 shows "4".
                when (helper.position) {
                    0 -> {
                        helper.getView<TextView>(R.id.tv_rank).background =
                            this@PlayrecordDetailDialog.context.resources.getDrawable(R.mipmap.iv_rank_1)
                        helper.getView<TextView>(R.id.tv_rank).text = ""
                        bind.cardRank.setCardBackgroundColor(Color.parseColor("#FFD058"))
                    }
                    1 -> {
                        helper.getView<TextView>(R.id.tv_rank).background =
                            this@PlayrecordDetailDialog.context.resources.getDrawable(R.mipmap.iv_rank_2)
                        helper.getView<TextView>(R.id.tv_rank).text = ""
                        bind.cardRank.setCardBackgroundColor(Color.parseColor("#ffe1e2ff"))
                    }
                    2 -> {
                        helper.getView<TextView>(R.id.tv_rank).background =
                            this@PlayrecordDetailDialog.context.resources.getDrawable(R.mipmap.iv_rank_3)
                        helper.getView<TextView>(R.id.tv_rank).text = ""
                        bind.cardRank.setCardBackgroundColor(Color.parseColor("#ffe1e2ff"))
                    }
                    else -> {
                        helper.getView<TextView>(R.id.tv_rank).background =
                            this@PlayrecordDetailDialog.context.resources.getDrawable(R.drawable.bg_a2_6958ff_r14_a20)
                        helper.getView<TextView>(R.id.tv_rank)
                            .text = (helper.position + 1).toString()
                        bind.cardRank.setCardBackgroundColor(Color.parseColor("#ffe1e2ff"))
                    }
                }
                helper.getView<ImageView>(R.id.iv_avatar).load(
                    keys!!.avatar,
                    radius = 14,
                    placeholder = R.mipmap.head_avator_1
                )
                // posIdx counts from zero, so 0 is shown as "1".
                helper.getView<TextView>(R.id.tv_num).text = (keys.posIdx + 1).toString()
                helper.getView<TextView>(R.id.tv_nick)
                    .text = keys.nickname.toString()
                helper.getView<ImageView>(R.id.iv_sex).load(SexUtil.getSexLogo1(keys.gender))
                // Negative funds show the 破产 label instead of a number. Otherwise "w" is appended,
                // so 120 becomes "120w".
                helper.getView<TextView>(R.id.tv_price).text =
                    if (keys.funds < 0) "破产" else keys.funds.toString() + "w"
                // A score of zero or more gets a plus sign, so 0 becomes "+0" and -5 stays "-5".
                helper.getView<TextView>(R.id.tv_score).text =
                    if (keys.score >= 0) "+" + keys.score else keys.score.toString()

                // The plus sign needs a strictly positive value, so 0 shows with no sign. The
                // colour check below uses >= 0, so zero is still black.
                helper.getView<TextView>(R.id.tv_coins).text =
                    if (keys.settleGoldCoin > 0) {
                        "+" + CoinUtil.parseCoinValue(keys.settleGoldCoin)
                    } else {
                        CoinUtil.parseCoinValue(keys.settleGoldCoin)
                    }
                if (keys.settleGoldCoin >= 0) {
                    helper.getView<TextView>(R.id.tv_coins).setTextColor(Color.BLACK)
                } else {
                    helper.getView<TextView>(R.id.tv_coins).setTextColor(Color.parseColor("#FF6D7B"))
                }
                // Negative scores turn the same red used for negative coins.
                if (keys.score >= 0) {
                    bind.tvScore.setTextColor(Color.BLACK)
                } else {
                    bind.tvScore.setTextColor(Color.parseColor("#FF6D7B"))
                }

                helper.itemView.setOnClickDelay {

                    // The popup is built for the tapped player's userId. Its "chat" action closes
                    // this dialog through the overridden dismiss and then calls
                    // DialogListUtil.closeAll. Every other action is ignored.
                    PopRoomDialogUser(
                        0L,
                        0,
                        keys.userId.toString(),
                        0,
                        false,
                        this@PlayrecordDetailDialog,
                        callClick = {
                            when (it) {
                                "chat" -> {
                                    dismiss()
                                    DialogListUtil.closeAll()
                                }

                                else -> {
                                }
                            }
                        },
                    ).apply {
                        priority = BasePopupWindow.Priority.HIGH
                        dismiss()

                        loadUserData(userId.toString())
                        // The popup opens at the end side of the tapped row's avatar, 50dp lower.
                        setPopupGravity(Gravity.END)
                        offsetY = DensityUtil.dp2px(50f)
                        showPopupWindow(helper.getView<ImageView>(R.id.iv_avatar))
                    }
                }
            }
        }
        binding.rv.adapter = recordAdapter
    }

    fun initClick() {
        binding.ivClose.setOnClickDelay {
            dismiss()
        }
    }

    /**
     * The callback runs after the window has closed, on both the close-button path and the popup
     * "chat" path.
     */
    override fun dismiss() {
        super.dismiss()
        call.invoke(true)
    }


    /**
     * Only builds the list adapter; click wiring is done separately by initClick.
     */
    fun initView() {
        setKeyAdapter()

    }
}
