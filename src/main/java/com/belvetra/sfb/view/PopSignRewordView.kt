/*
 * Shows a full-screen popup of sign-in rewards: a row of stage cards built from nonContinue and a
 * progress bar of boards built from total, both taken from one sign-task fetch. The init block
 * inflates the layout through createPopupById, which must set binding before initSignRewordView
 * reads it. The fetch callback stores nowContinue and nowTotal, builds the views on a posted pass
 * and wires the one-touch button. Each card and board binding is kept in mapBinding or
 * mapBottomBinding with its Stage as the root tag, so later updates find a view by its tag and
 * redraw it in place through refreshSigned or refreshBottomItem. Single claims re-fetch through
 * refreshSignData, the one-touch path patches statuses locally, and checkCanOneTouch recomputes
 * the button after each change.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ActivityUtils
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.task.NonContinue
import com.belvetra.sfb.api.bean.task.Stage
import com.belvetra.sfb.api.bean.task.Total
import com.belvetra.sfb.databinding.SignBoardViewBinding
import com.belvetra.sfb.databinding.SignItemViewBinding
import com.belvetra.sfb.databinding.SignViewBinding
import com.belvetra.sfb.dialog.TipsDialog
import com.belvetra.sfb.util.ActivityDialogUtils
import com.belvetra.sfb.util.CoinUtil
import com.belvetra.sfb.util.PayHelper
import com.belvetra.sfb.util.TaskCenter
import com.belvetra.sfb.util.UserRefreshUtil

import razerdp.basepopup.BasePopupWindow

import utils.ColorResUtils
import util.DensityUtil

class PopSignRewordView(context: Context) : BasePopupWindow(context) {
    /**
     * Latest sign data; the one-touch callbacks change stage statuses and triggerNum on these
     * objects in place, while refreshSignData replaces them with freshly fetched ones.
     */
    var nowTotal: Total? = null
    var nowContinue: NonContinue? = null
    /**
     * One binding per nonContinue card, appended as each card's UI is built; refreshSignData
     * matches these by the tag Stage's name, while the one-touch path matches by equality between
     * the tag and the stage.
     */
    val mapBinding: MutableList<SignItemViewBinding> = mutableListOf()
    /**
     * One binding per total board; both update paths match these by the tag Stage's stage number.
     */
    val mapBottomBinding: MutableList<SignBoardViewBinding> = mutableListOf()
    private var count = 0
    /**
     * Assigned inside createPopupById, which the init block calls before initSignRewordView;
     * reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SignViewBinding

    init {
        contentView = createPopupById(R.layout.sign_view)
        // Both dimensions match the parent, so the popup covers the whole window.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        initSignRewordView()
        // Runs during construction without waiting for the sign fetch; the result lambda is empty,
        // so nothing here reacts to the outcome.
        TaskCenter.completeTask("sign_in", true, true, true) { }
    }

    private fun initSignRewordView() {
        // Kept hidden until the sign data arrives. If ActivityUtils.getTopActivity() returns null, no listeners are wired
        // and the root stays hidden.
        binding.root.setVisible(false)
        val activity = ActivityUtils.getTopActivity()
        activity?.let {
            UserRefreshUtil.getSignTask(activity) {
                binding.root.setVisible(true)
                nowContinue = it.nonContinue
                nowTotal = it.total
                // Cards and boards are built on a posted pass of the content view's queue, after
                // root is shown; checkCanOneTouch below runs first because it needs only the data.
                binding.signContentRewordView.post {
                    updateTotalTask(it.nonContinue)
                    updateBottom(it.total)
                }
                // The return value is ignored here; the call only sets the button's initial look.
                checkCanOneTouch(it.total, it.nonContinue)
                binding.oneTouchGet.setOnClickDelay {
                    // Reads the fields rather than this callback's values, so a tap after
                    // refreshSignData works on the freshly fetched objects.
                    if (nowTotal != null && nowContinue != null) {
                        if (checkCanOneTouch(nowTotal!!, nowContinue!!) && nowTotal != null && nowContinue != null) {
                            // Each nonContinue stage with status 2 sends its own sign request with
                            // the same nonContinue id; the callbacks patch local state instead of
                            // re-fetching.
                            for (stage in nowContinue!!.stages) {
                                if (stage.status == 2) {
                                    UserRefreshUtil.sign(nowContinue!!.id) { its ->
                                        if (its.isNotEmpty()) {
                                            val icon = its[0].goodsPicUrl
                                            ItemInfoDialog(
                                                context,
                                                "领取成功",
                                                icon,
                                                its[0].goodsName + if (its[0].goodsNum > 0) " x${its[0].goodsNum}" else ""
                                            ).showDialog()
                                        }
                                        // Status 3 is the value refreshSigned draws with the
                                        // signed layout and no click listener, and
                                        // checkCanOneTouch no longer counts it.
                                        stage.status = 3
                                        var itemNew: SignItemViewBinding? = null
                                        // Takes the first card whose tag equals this stage.
                                        mapBinding.forEach { item ->
                                            if (itemNew == null && item.root.tag == stage) {
                                                itemNew = item
                                            }
                                        }
                                        itemNew?.let {
                                            itemNew!!.root.tag = stage
                                            refreshSigned(stage, nowContinue!!, itemNew!!)
                                            // Each claimed card raises the cumulative count by
                                            // one, and the board whose stage number equals the new
                                            // count becomes status 2 unless it is already 3.
                                            // Example: triggerNum 2 becomes 3, so a board with
                                            // stage 3 and status 0 is redrawn with the claim look.
                                            // This only happens when a matching card was found.
                                            nowTotal!!.triggerNum = nowTotal!!.triggerNum + 1
                                            nowTotal?.stages?.forEach { totalStage ->
                                                if (totalStage.stage == nowTotal!!.triggerNum) {
                                                    if (totalStage.status != 3) {
                                                        totalStage.status = 2
                                                        var itemNew: SignBoardViewBinding? = null
                                                        mapBottomBinding.forEach { item ->
                                                            if (itemNew == null && (item.root.tag as Stage).stage == totalStage.stage) {
                                                                itemNew = item
                                                            }
                                                        }
                                                        itemNew?.let {
                                                            refreshBottomItem(
                                                                totalStage,
                                                                nowTotal!!,
                                                                itemNew!!
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        if (nowTotal != null && nowContinue != null) {
                                            checkCanOneTouch(nowTotal!!, nowContinue!!)
                                        }
                                        // Pushes the raised count to the content view after each
                                        // claimed card.
                                        binding.signContentRewordView.setSignTwiceCount(nowTotal!!.triggerNum)
                                    }
                                }
                            }
                            // The boards are checked in a second pass that reads their statuses as
                            // they are when this loop runs; each status 2 board fires a sign
                            // request with the total id.
                            for (stage in nowTotal!!.stages) {
                                if (stage.status == 2) {
                                    UserRefreshUtil.sign(nowTotal!!.id) { its ->
                                        if (its.isNotEmpty()) {
                                            val icon = its[0].goodsPicUrl
                                            ItemInfoDialog(
                                                context,
                                                "领取成功",
                                                icon,
                                                its[0].goodsName + if (its[0].goodsNum > 0) " x${its[0].goodsNum}" else ""
                                            ).showDialog()
                                        }
                                        stage.status = 3
                                        // Boards are matched by stage number, since
                                        // refreshSignData may have replaced the tag objects.
                                        var itemNew: SignBoardViewBinding? = null
                                        mapBottomBinding.forEach { item ->
                                            if (itemNew == null && (item.root.tag as Stage).stage == stage.stage) {
                                                itemNew = item
                                            }
                                        }
                                        itemNew?.let {
                                            itemNew!!.root.tag = stage
                                            refreshBottomItem(
                                                stage,
                                                nowTotal!!,
                                                itemNew!!
                                            )
                                        }
                                        // Recomputes the button look once this board is marked 3.
                                        if (nowTotal != null && nowContinue != null) {
                                            checkCanOneTouch(nowTotal!!, nowContinue!!)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            binding.signContentRewordView.setOnItemViewClickListener(object : SignContentView.OnItemViewClickListener {
                override fun onClick(rewardId: Int, view: View) {
                }
            })
            // dismiss is overridden below, so closing also finishes the tracked activity.
            binding.imgClose.setOnClickDelay {
                dismiss()
            }
            binding.imgSignInfo.setOnClickDelay {
                // Shows the rules text in a small popup anchored to the info icon, 260 by 120 dp
                // and shifted 25 dp to the left.
                val window = PopToastView(context, 0.15f, DensityUtil.dp2px(260f), DensityUtil.dp2px(120f)) { it ->
                    it.text = "1.签到每天24点刷新\n2.累计签到每周24点刷新\n3.自然周内累计签到越多奖励越丰富\n4.可消耗补签卡进行补签操作"
                }
                window.setOffsetX(-DensityUtil.dp2px(25f))
                window.setPriority(BasePopupWindow.Priority.HIGH)
                window.showPopupWindow(it)
            }
        }
    }

    /**
     * Redraws one board in place from stage. The binding is reused across calls, so any view state
     * a branch does not set keeps its value from the previous call. Only the first reward is
     * shown.
     */
    fun refreshBottomItem(
        stage: Stage,
        total: Total,
        binding: SignBoardViewBinding
    ) {
        if (stage.rewards.isNotEmpty()) {
            val icon = stage.rewards[0].goodsPicUrl
            // Loaded with disk caching on; an empty rewards list leaves the previous image and
            // count untouched.
            ImageLoader.getInstance().displayImage(icon, binding.signRewordBackground, DisplayImageOptions.Builder().cacheOnDisk(true).build())
            // The count is written first and then replaced when the reward has an expiry, with
            // days winning over hours. Example: expired 7 shows 7天; expired 0 with expiredHour 24
            // shows 24h; both 0 keeps x plus the parsed goodsNum.
            binding.rewordCountText.setText("x${CoinUtil.parseCoinValueNoDecimal(stage.rewards[0].goodsNum)}")
            if (stage.rewards[0].expired > 0) {
                binding.rewordCountText.setText("${stage.rewards[0].expired}天")
            } else if (stage.rewards[0].expiredHour > 0) {
                binding.rewordCountText.setText("${stage.rewards[0].expiredHour}h")
            }
        }
        binding.rewordStageText.setText("${stage.stage}天")
        // The detail dialog reads the count text at click time, so it shows whichever label the
        // lines above left.
        binding.giftRewordIcon.setOnClickDelay {
            if (stage.rewards.isNotEmpty()) {
                val icon = stage.rewards[0].goodsPicUrl
                PagInfoDialog(
                    context,
                    "道具详情",
                    icon,
                    stage.rewards[0].goodsName + " ${binding.rewordCountText.text}",
                    stage.rewards[0].desc
                ).showDialog()
            }
        }
        when (stage.status) {
            // Status 0 gets the grey board, and a tap on the whole board opens the reward details.
            0 -> {
                binding.signingNowBottomLayout.setBackgroundResource(R.drawable.reword_board_big_2)
                binding.rewordStageText.setTextColor(Color.parseColor("#B9BAF2"))
                binding.root.setOnClickDelay {
                    if (stage.rewards.isNotEmpty()) {
                        val icon = stage.rewards[0].goodsPicUrl
                        PagInfoDialog(
                            context,
                            "道具详情",
                            icon,
                            stage.rewards[0].goodsName + " ${binding.rewordCountText.text}",
                            stage.rewards[0].desc
                        ).showDialog()
                    }
                }
                binding.starImage.setVisible(false)
            }

            2 -> {
                binding.starImage.setVisible(true)
                binding.rewordStageText.setTextColor(ColorResUtils.getColor(R.color.yellow_FFBD5C))
                // The claim background is set through post, so it is applied after any background
                // set earlier on the same pass.
                binding.signingNowBottomLayout.post { binding.signingNowBottomLayout.setBackgroundResource(R.drawable.reword_board_big) }
                binding.giftRewordIcon.setVisible(true)
                // A tap claims with the total id and then re-fetches everything through
                // refreshSignData instead of patching locally.
                binding.root.setOnClickDelay {
                    UserRefreshUtil.sign(total.id) {
                        if (it.isNotEmpty()) {
                            val icon = it[0].goodsPicUrl
                            ItemInfoDialog(
                                context,
                                "领取成功",
                                icon,
                                it[0].goodsName + if (it[0].goodsNum > 0) " x${it[0].goodsNum}" else ""
                            ).showDialog()
                        }
                        refreshSignData()
                    }
                }
            }

            3 -> {
                binding.signingNowBottomLayout.setBackgroundResource(R.drawable.reword_board_big_2)
                binding.rewordStageText.setTextColor(Color.parseColor("#B9BAF2"))
                binding.hasSignedCard.setVisible(true)
                binding.starImage.setVisible(false)
                binding.giftRewordIcon.setVisible(false)
                // Removing the root listener leaves only the gift icon listener set above, and the
                // icon is hidden here.
                binding.root.setOnClickListener(null)
            }

            else -> {
                // Any status other than 0, 2 and 3 gets the same look and claim action as 2,
                // except that its background is set directly.
                binding.starImage.setVisible(true)
                binding.rewordStageText.setTextColor(ColorResUtils.getColor(R.color.yellow_FFBD5C))
                binding.signingNowBottomLayout.setBackgroundResource(R.drawable.reword_board_big)
                binding.giftRewordIcon.setVisible(true)
                binding.root.setOnClickDelay {
                    UserRefreshUtil.sign(total.id) {
                        if (it.isNotEmpty()) {
                            val icon = it[0].goodsPicUrl
                            ItemInfoDialog(
                                context,
                                "领取成功",
                                icon,
                                it[0].goodsName + if (it[0].goodsNum > 0) " x${it[0].goodsNum}" else ""
                            ).showDialog()
                        }
                        refreshSignData()
                    }
                }
            }
        }
    }

    /**
     * Builds one board per total stage into the progress bar; nothing is built when stages is null
     * or empty.
     */
    private fun updateBottom(total: Total) {
        if (total.stages?.isNotEmpty() == true) {
            total.stages?.forEach { stage ->
                val item = SignItemView.Builder(context)
                    .setWight(DensityUtil.dp2px(62f))
                    .setHeight(DensityUtil.dp2px(85f))
                    .setLayoutId(R.layout.sign_board_view)
                    .setMargin(DensityUtil.dp2px(5f), 0, 0, 0)
                    .build()
                // The binding, tag and registration happen inside setViewUi's block, so
                // mapBottomBinding holds a board only once that block has run.
                item.setViewUi {
                    val binding = SignBoardViewBinding.bind(this)
                    binding.root.tag = stage
                    mapBottomBinding.add(binding)
                    refreshBottomItem(stage, total, binding)
                }
                // Position on the progress bar: the stage's day count out of seven
                val percent = (stage.stage.toDouble() / 7 * 100).toInt()
                // Example: stage 3 gives 3 / 7 * 100 = 42.86, truncated to 42; stage 7 gives 100.
                binding.signContentRewordView.addPercentView(false, percent, item)
            }
        }
    }

    /**
     * Re-fetches sign data and redraws the existing views in place; it adds and removes no views,
     * so fetched stages without a matching binding are skipped.
     */
    fun refreshSignData() {
        UserRefreshUtil.getSignTask(context) {
            nowTotal = it.total
            nowContinue = it.nonContinue
            binding.signContentRewordView.setSignTwiceCount(it.nonContinue.triggerNum)
            // Cards are matched by the tag Stage's name and then retagged with the fresh object,
            // which keeps the one-touch path's equality lookup pointing at current data.
            it.nonContinue.stages.forEach { stage ->
                var itemNew: SignItemViewBinding? = null
                mapBinding.forEach { item ->
                    if (itemNew == null && (item.root.tag as Stage).name == stage.name) {
                        itemNew = item
                    }
                }
                itemNew?.let { item ->
                    item.root.tag = stage
                    refreshSigned(stage, it.nonContinue, item)
                }
            }
            // Boards are matched by stage number and retagged the same way.
            it.total.stages.forEach { stage ->
                var itemNew: SignBoardViewBinding? = null
                mapBottomBinding.forEach { item ->
                    if (itemNew == null && (item.root.tag as Stage).stage == stage.stage) {
                        itemNew = item
                    }
                }
                itemNew?.let { item ->
                    item.root.tag = stage
                    refreshBottomItem(stage, it.total, item)
                }
            }
            if (nowTotal != null && nowContinue != null) {
                checkCanOneTouch(nowTotal!!, nowContinue!!)
            }
        }
    }

    /**
     * Builds one card per nonContinue stage into liSignView in list order, then sets the content
     * view's count from triggerNum; with null or empty stages nothing is built and the count is
     * left unset.
     */
    private fun updateTotalTask(nonContinue: NonContinue) {
        if (nonContinue.stages?.isNotEmpty() == true) {
            nonContinue.stages?.forEach { stage ->
                val item = SignItemView.Builder(context)
                    .setWight(DensityUtil.dp2px(75f))
                    .setHeight(DensityUtil.dp2px(124f))
                    .setLayoutId(R.layout.sign_item_view)
                    .setMargin(0, 0, 0, 0)
                    .build()
                // Registration in mapBinding happens inside this block, as with the boards.
                item.setViewUi {
                    val binding = SignItemViewBinding.bind(this)
                    binding.root.tag = stage
                    mapBinding.add(binding)
                    refreshSigned(stage, nonContinue, binding)
                }
                binding.liSignView.addView(item.itemView)
            }
            binding.signContentRewordView.setSignTwiceCount(nonContinue.triggerNum)
        }
    }

    /**
     * Returns true when any stage in either list has status 2, and sets the button to the claim
     * look or the claimed look to match. A null stage list counts as having none, so two empty
     * lists give false. Example: total statuses [3, 0] and nonContinue statuses [3, 2] give true.
     */
    fun checkCanOneTouch(total: Total, top: NonContinue): Boolean {
        var can = false
        total.stages?.forEach { item ->
            if (item.status == 2) {
                can = true
            }
        }
        top.stages?.forEach { item ->
            if (item.status == 2) {
                can = true
            }
        }
        if (can) {
            binding.oneTouchGet.setBackgroundResource(R.mipmap.icon_confirm_round2)
            binding.oneTouchGet.setText("一键领取")
        } else {
            binding.oneTouchGet.setBackgroundResource(R.mipmap.icon_cancel_round2)
            binding.oneTouchGet.setText("已领取")
        }
        return can
    }

    /**
     * Redraws one card in place; when rewards is empty nothing at all is updated, including the
     * status visuals below.
     */
    fun refreshSigned(stage: Stage, total: NonContinue, binding: SignItemViewBinding) {
        if (stage.rewards.isNotEmpty()) {
            val icon = stage.rewards[0].goodsPicUrl
            ImageLoader.getInstance().displayImage(icon, binding.signRewordImage, DisplayImageOptions.Builder().cacheOnDisk(true).build())
            if (stage.rewards.isNotEmpty()) {
                binding.giftNameText.setText(stage.rewards[0].goodsName)
            }
            // Same precedence as on the boards, but each label keeps the x prefix: expired 3 gives
            // x3天 and expiredHour 12 gives x12h.
            binding.signCountText.setText("x${CoinUtil.parseCoinValueNoDecimal(stage.rewards[0].goodsNum)}")
            if (stage.rewards[0].expired > 0) {
                binding.signCountText.setText("x${stage.rewards[0].expired}天")
            } else if (stage.rewards[0].expiredHour > 0) {
                binding.signCountText.setText("x${stage.rewards[0].expiredHour}h")
            }
            binding.signRewordImage.setOnClickDelay {
                if (stage.rewards.isNotEmpty()) {
                    val icon = stage.rewards[0].goodsPicUrl
                    PagInfoDialog(
                        context,
                        "道具详情",
                        icon,
                        stage.rewards[0].goodsName + " ${binding.signCountText.text}",
                        stage.rewards[0].desc
                    ).showDialog()
                }
            }
            when (stage.status) {
                // Status 0 shows the stage name and hides both the signing and signed layouts.
                0 -> {
                    binding.topButtonText.setText(stage.name)
                    binding.topButtonText.setBackgroundResource(R.drawable.shap_text_board_bage)
                    binding.signingNowLayout.setVisible(false)
                    binding.hasSignedLayout.setVisible(false)
                }

                1 -> {
                    // Status 1 turns the top button into a make-up action; this branch leaves the
                    // layouts' visibility as it was.
                    binding.topButtonText.setText("补签")
                    binding.topButtonText.setBackgroundResource(R.drawable.sign_green_bage)
                    binding.topButtonText.setOnClickDelay {
                        // Uses a sign card if the user has one, otherwise offers to buy one
                        val actionNow: () -> Unit = {
                            UserRefreshUtil.loadUserInfo(true) { user ->
                                if (user.signCardNum > 0) {
                                    // With a card in stock, one is spent against this stage number
                                    // and the dialog shows the stage's configured first reward
                                    // rather than a server reply, then everything is re-fetched.
                                    UserRefreshUtil.useSignCard(total.id, stage.stage) {
                                        if (stage.rewards.isNotEmpty()) {
                                            val icon = stage.rewards[0].goodsPicUrl
                                            ItemInfoDialog(
                                                context,
                                                "领取成功",
                                                icon,
                                                stage.rewards[0].goodsName + if (stage.rewards[0].goodsNum > 0L) " x${stage.rewards[0].goodsNum}" else ""
                                            ).showDialog()
                                        }
                                        refreshSignData()
                                    }
                                } else {
                                    // With no cards it asks before opening the purchase flow; a
                                    // successful purchase only shows a toast and neither retries
                                    // the make-up nor refreshes.
                                    TipsDialog(context, "系统提示", "补签卡不足，是否前往购买?") {
                                        PayHelper.showItemsDialog(context, "sign_card") { isSuccess, _, _ ->
                                            if (isSuccess) {
                                                ToastUtils.show("成功购入补签卡")
                                            }
                                        }
                                    }.showDialog()
                                }
                            }
                        }
                        // When the stored open_sign_card flag is false a confirmation dialog runs
                        // first, when true the action runs directly, and a null result runs
                        // nothing.
                        getKeyFromMap("open_sign_card", false)?.let { isOpen ->
                            if (!isOpen) {
                                OptionTipsDialog(context, "是否消耗一张“补签卡”进行补签") {
                                    actionNow()
                                }.showDialog()
                            } else {
                                actionNow()
                            }
                        }
                    }
                }

                2 -> {
                    // Status 2 makes the top button a claim action against the nonContinue id
                    // passed in as total, followed by a full re-fetch.
                    binding.topButtonText.setText("领取")
                    binding.topButtonText.setBackgroundResource(R.drawable.sign_get_bage)
                    binding.signingNowLayout.setVisible(true)
                    binding.starImage.setVisible(true)
                    binding.topButtonText.setOnClickDelay {
                        UserRefreshUtil.sign(total.id) {
                            if (it.isNotEmpty()) {
                                val icon = it[0].goodsPicUrl
                                ItemInfoDialog(
                                    context,
                                    "领取成功",
                                    icon,
                                    it[0].goodsName + if (it[0].goodsNum > 0) " x${it[0].goodsNum}" else ""
                                ).showDialog()
                            }
                            refreshSignData()
                        }
                    }
                }

                3 -> {
                    // Status 3 shows the signed layout and removes the top button's listener, so
                    // any listener from an earlier status stops firing.
                    binding.topButtonText.setText(stage.name)
                    binding.topButtonText.setBackgroundResource(R.drawable.shap_text_board_bage)
                    binding.hasSignedLayout.setVisible(true)
                    binding.signingNowLayout.setVisible(false)
                    binding.starImage.setVisible(false)
                    binding.topButtonText.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Called from the init block; besides returning the root, it assigns binding, which every
     * other method reads.
     */
    override fun createPopupById(layoutId: Int): View {
        binding = SignViewBinding.bind(View.inflate(context, layoutId, null))
        return binding.root
    }

    /**
     * Closing the popup also finishes the activity held in ActivityDialogUtils.nowActivity, if
     * any, and clears that reference after super.dismiss has run.
     */
    override fun dismiss() {
        super.dismiss()
        ActivityDialogUtils.nowActivity?.let {
            it.finish()
            ActivityDialogUtils.clearActivity()
        }
    }
}
