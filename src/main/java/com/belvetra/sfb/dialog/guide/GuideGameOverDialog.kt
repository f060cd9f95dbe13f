/*
 * Shows the end-of-game ranking as an overlay laid over parentLayout, with one list row per
 * settled player sorted by rank. initLayout must run before showDialog, because showDialog builds
 * the list through the lateinit binding. For audience members, showDialog only reports true to
 * call and adds nothing. Otherwise it fills the list, attaches itself and plays a grow-and-fade-in
 * animation. removeSelf plays the reverse animation, reports false at once and detaches the view
 * 500 ms later, while rankView hands out the first row captured during binding.
 */
package com.belvetra.sfb.dialog.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysEndInfoModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysEndModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.load
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.DialogGuideGameOverBinding
import com.belvetra.sfb.databinding.ItemGameOverBinding
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.SexUtil
import kotlin.math.abs
import util.DensityUtil

class GuideGameOverDialog(
    val myContext: Activity,
    val parentLayout: ViewGroup,
    val model: GmSothebysEndModel,
    val roomInfo: RoomDetailModel,
    var sureText: String,
    val call: (Boolean) -> Unit
): FrameLayout(myContext) {

    /**
     * Assigned only by initLayout, so reading it before that call throws.
     */
    private lateinit var binding: DialogGuideGameOverBinding
    /**
     * Holds the row bound at layout position 0, the top-ranked player; stays null until the list
     * has bound that row.
     */
    var itemView: View? = null

    fun initLayout(): ViewBinding {
        binding = DialogGuideGameOverBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    fun initView() {
        setKeyAdapter()
    }

    private fun setKeyAdapter() {
        // Ascending rank puts the best rank first, so for ranks 3, 1, 2 the rows come out as 1, 2,
        // 3 and the first three positions get the medal images.
        val data = model.settleData.sortedBy { it.rank }
        val bindAdapter = object : BaseQuickAdapter<GmSothebysEndInfoModel, BaseViewHolder>(
            R.layout.item_game_over, data
        ) {
            @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
            override fun convert(helper: BaseViewHolder, model: GmSothebysEndInfoModel?) {
                val mBinding = ItemGameOverBinding.bind(helper.itemView)
                model?.let {
                    // Medal styling follows layoutPosition, while the numeric label for later rows
                    // uses helper.position, which is normally the same value for a bound row.
                    val p = helper.layoutPosition
                    when (p) {
                        0 -> {
                            // A recycled row bound at position 0 overwrites this reference, so it
                            // always points at the latest view showing the top row.
                            this@GuideGameOverDialog.itemView = helper.itemView
                            helper.getView<TextView>(R.id.tv_rank).background = context.resources.getDrawable(R.mipmap.iv_rank_1)
                            helper.getView<TextView>(R.id.tv_rank).text = ""
                            mBinding.cardRank.setCardBackgroundColor(Color.parseColor("#FFD058"))
                        }
                        1 -> {
                            helper.getView<TextView>(R.id.tv_rank).background = context.resources.getDrawable(R.mipmap.iv_rank_2)
                            helper.getView<TextView>(R.id.tv_rank).text = ""
                            mBinding.cardRank.setCardBackgroundColor(Color.parseColor("#ffe1e2ff"))
                        }
                        2 -> {
                            helper.getView<TextView>(R.id.tv_rank).background = context.resources.getDrawable(R.mipmap.iv_rank_3)
                            helper.getView<TextView>(R.id.tv_rank).text = ""
                            mBinding.cardRank.setCardBackgroundColor(Color.parseColor("#ffe1e2ff"))
                        }
                        else -> {
                            helper.getView<TextView>(R.id.tv_rank).background = context.resources.getDrawable(R.drawable.bg_a2_6958ff_r14_a20)
                            // Rows from the fourth onward show their 1-based position as text,
                            // e.g. the fifth row shows "5".
                            helper.getView<TextView>(R.id.tv_rank).text = "${helper.position + 1}"
                            mBinding.cardRank.setCardBackgroundColor(Color.parseColor("#ffe1e2ff"))
                        }
                    }

                    val posInfoList = roomInfo.posInfo
                    // Every settled user needs a seat with a matching user_id, or the !! below
                    // throws. Seats without userInfo never match.
                    val posInfoModel = posInfoList.firstOrNull { info ->
                        info.userInfo?.user_id == model.userId
                    }

                    val posInfo = posInfoModel!!
                    helper.getView<ImageView>(R.id.iv_avatar)!!.load(
                        posInfo.userInfo!!.avatar, 14, isRoundCorner = true,
                        placeholder = R.mipmap.head_avator_1
                    )
                    // Seat indexes are zero-based, so seat 0 is displayed as "1".
                    helper.getView<TextView>(R.id.tv_num)!!.text = "${posInfo.pos + 1}"
                    helper.getView<TextView>(R.id.tv_nick)!!.text = posInfo.userInfo!!.nickname.toString()
                    helper.getView<ImageView>(R.id.iv_sex)!!.load(SexUtil.getSexLogo1(posInfo.userInfo!!.gender))
                    // A negative fund value shows a fixed label instead of a number; otherwise the
                    // amount gets a "w" suffix, e.g. 35 becomes "35w".
                    helper.getView<TextView>(R.id.tv_price)!!.text = if (model.funds < 0) "破产" else "${model.funds}w"

                    // 分数
                    val mScore = model.score
                    val roundNum = model.recordScores
                    // The sign is written out explicitly, so 0 shows "+0" and -12 shows "-12".
                    helper.getView<TextView>(R.id.tv_score)!!.text = "${if (mScore >= 0) "+" else "-"}${abs(mScore)}"

                    // The colour depends on recordScores, not on the score shown, so the two are
                    // set independently.
                    if (roundNum >= 0) {
                        mBinding.tvScore.setTextColor(Color.BLACK)
                    } else {
                        mBinding.tvScore.setTextColor(Color.parseColor("#FF6D7B"))
                    }

                    //托管
                    val hostData = model.sumHostTime
                    // The note shows only when sumHostTime exceeds 600, e.g. 900 shows with 15
                    // minutes; the fallback of 1 minute applies when the quotient is 0.
                    mBinding.tvGameOverHostDes.setVisible(hostData > 10 * 60)
                    mBinding.tvGameOverHostDes.text = "(托管${if (hostData / 60 > 0) hostData / 60 else 1}分钟)"
                }
            }
        }
        binding.recyclerView.adapter = bindAdapter
    }

    fun rankView(): View {
        // Throws if called before the first row has been bound.
        return itemView!!
    }

    fun removeSelf() {
        // The fill-after on the animation keeps the view shrunk and transparent until the delayed
        // removal detaches it.
        playAnimations(false)
        isShow = false
        val view = this@GuideGameOverDialog
        // The 500 ms delay matches the animation duration, so the shrink finishes before the view
        // leaves the parent.
        Handler().postDelayed({
            view.removeAllViews()
            view.clearAnimation()
            view.setVisible(false)
            parentLayout.removeView(view)
        }, 500)
        // Runs right away, before the delayed removal above has happened.
        call.invoke(false)
    }

    var isShow = true
    /**
     * These four-argument ScaleAnimations pivot at the view's top-left corner, so the overlay
     * grows from and shrinks toward that corner. Both parts last 500 ms and keep their end state.
     */
    private fun playAnimations(show: Boolean) {
        if (show) {
            val scaleAnimation = ScaleAnimation(0f, 1f, 0f, 1f)
            scaleAnimation.setDuration(500)
            scaleAnimation.fillAfter = true

            val animation = AlphaAnimation(0f, 1f)
            animation.duration = 500
            animation.fillAfter = true
            val set = AnimationSet(false)
            set.addAnimation(scaleAnimation)
            set.addAnimation(animation)
            set.fillAfter = true
            this.startAnimation(set)
        } else {
            val scaleAnimation = ScaleAnimation(1f, 0f, 1f, 0f)
            scaleAnimation.setDuration(500)
            scaleAnimation.fillAfter = true

            val animation = AlphaAnimation(1f, 0f)
            animation.duration = 500
            animation.fillAfter = true
            val set = AnimationSet(false)
            set.addAnimation(scaleAnimation)
            set.addAnimation(animation)
            set.fillAfter = true
            this.startAnimation(set)
        }
    }

    fun showDialog() {

        if (GameData.isAudience()) {
            // Audience members get true and nothing is inflated or attached, so rankView would
            // throw for them.
            call.invoke(true)
            return
        }

        initView()
        this.addView(binding.root)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        // The overlay fills the parent except an 80 dp strip at the bottom, anchored to the bottom
        // edge.
        layoutParams.bottomMargin = DensityUtil.dp2px(80F)
        layoutParams.gravity = Gravity.BOTTOM
        this.layoutParams = layoutParams
        this.elevation = 0F
        // The layout params are set before the view is attached, so the parent lays it out with
        // them.
        this.parentLayout.addView(this)

        playAnimations(true)
        isShow = true
    }

}
