/*
 * A popup for sending a gift to one user, with two GiftPopView panels stacked in the same
 * container and tabs that pick which one is visible. The send button checks which panel is
 * visible. A gfitView gift is checked against a freshly fetched wallet before
 * GiftUtils.sendGiftChat runs. A giftViewB item goes through GiftUtils.sendBackUpGift and is then
 * deducted from that panel. Both paths read the quantity from tvGiftSelectCount, which
 * PopCountSelectView writes, and both end with a gift animation followed by refreshCall.
 * Dismissing posts false on the POP_WINDWO_SHOWING bus key.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.LiveDataBusKey
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.brige.flutter.FlutterUtil
import com.belvetra.sfb.databinding.PopGiftListWindowBinding
import com.belvetra.sfb.util.GiftUtils
import com.belvetra.sfb.util.ImUserList
import com.belvetra.sfb.util.PayHelper
import com.belvetra.sfb.util.UserRefreshUtil
import util.DensityUtil
import razerdp.basepopup.BasePopupWindow

/**
 * targetUserId supplies the blacked and blackStatue flags that can block a send, plus the userId,
 * nickname and avatar sent with the gift; refreshCall runs after the gift animation of a
 * successful send.
 */
class PopChatGiftListWindow(
    var context: Context,
    var targetUserId: LoginUserModel,
    var isTopType: Boolean = true,
    var refreshCall: () -> Unit
) : PopupWindow() {

    lateinit var binding: PopGiftListWindowBinding
    /**
     * Created with 1 and visible from the start; its selectGiftInfo is what the wallet-checked
     * send path uses.
     */
    private lateinit var gfitView: GiftPopView
    /**
     * Created with 2 and hidden until liBackUp is tapped; its selectBackUpinfo feeds the
     * sendBackUpGift path and the number passed to the count selector.
     */
    lateinit var giftViewB: GiftPopView

    init {

        binding =
            PopGiftListWindowBinding.bind(View.inflate(context, R.layout.pop_gift_list_window, null))
        // Both panels report a name and description into the same description row, so the last
        // item tapped in either panel is the one shown.
        gfitView = GiftPopView(context, 1) { name, desc ->
            binding.liPopGiftDes.setVisible(true)
            binding.tvPropName.text = "$name："
            binding.tvPropDes.text = desc
        }
        giftViewB = GiftPopView(context, 2) { name, desc ->
            binding.liPopGiftDes.setVisible(true)
            binding.tvPropName.text = "$name："
            binding.tvPropDes.text = desc
        }

        contentView = binding.root
        // Both listeners return true, so every touch delivered to the root view and to
        // windowLayout is treated as handled.
        contentView.setOnTouchListener { _, event -> true }
        binding.windowLayout.setOnTouchListener { v, event -> true }
        binding.imgFloatUp.setVisible(false)
        // Fixed 304 by 248 dp window, converted to pixels; it is not focusable but does receive
        // outside touches.
        height = DensityUtil.dpToPx(248f)
        width = DensityUtil.dpToPx(304f)
        isFocusable = false
        isOutsideTouchable = true
        // Only gfitView starts visible; the send button needs exactly one visible panel to pick a
        // path, and does nothing if neither is.
        giftViewB.setVisible(false)

        // -1 is MATCH_PARENT on both axes; one shared params object makes both panels fill
        // faContent, stacked on top of each other.
        val params = ViewGroup.LayoutParams(-1, -1)
        giftViewB.layoutParams = params
        gfitView.layoutParams = params

        binding.faContent.addView(gfitView)
        binding.faContent.addView(giftViewB)


        // Tab switch: swaps the check icons and title colours and shows exactly one panel, which
        // in turn decides the send path.
        binding.liHot.setOnClickDelay {
            binding.imgBackupChecked.setVisible(false)
            binding.imgHotChecked.setVisible(true)
            binding.tvBackUpTitle.setTextColor(Color.parseColor("#B9BAF2"))
            binding.tvHotTitle.setTextColor(Color.WHITE)
            gfitView.setVisible(true)
            giftViewB.setVisible(false)
        }
        binding.liBackUp.setOnClickDelay {
            binding.imgBackupChecked.setVisible(true)
            binding.imgHotChecked.setVisible(false)
            binding.tvHotTitle.setTextColor(Color.parseColor("#B9BAF2"))
            binding.tvBackUpTitle.setTextColor(Color.WHITE)
            gfitView.setVisible(false)
            giftViewB.setVisible(true)
        }


        // Checked once, at construction: the trunk view and the recharge link are hidden when the
        // top activity is a GameActivity.
        binding.viewTrunk.setVisible(ActivityUtils.getTopActivity() !is GameActivity)
        binding.tvGiftDiamonRecharge.setVisible(ActivityUtils.getTopActivity() !is GameActivity)

        // 更新用户余额的信息。
        UserRefreshUtil.refreshAndGetWallte(false) {
            // tvGiftDiamonCount holds the wallet's catId as plain digits, because the send path
            // later parses it back with toInt to subtract a cost.
            binding.tvGiftDiamonCount.text = it.catId.toString()
        }


        binding.btnGiftSend.setOnClickListener {
            if (giftViewB.visibility == View.VISIBLE) {
                // Before any send, a missing selection shows a toast, then blacked == 1 (blocked
                // by the other side) and blackStatue == 1 (blocked by this user) each stop the
                // send with their own toast.
                if (giftViewB.selectBackUpinfo == null) {
                    ToastUtils.show("请选择要送出的礼物")
                    return@setOnClickListener
                }
                giftViewB.selectBackUpinfo?.let { giftUserResult ->

                    if (targetUserId.blacked == 1) {
                        ToastUtils.show("被对方加入了黑名单，不可以送礼！")
                        return@setOnClickListener
                    }
                    if (targetUserId.blackStatue == 1) {
                        ToastUtils.show("被你加入了黑名单，不可以送礼！")
                        return@setOnClickListener
                    }

                    // The backpack send makes no wallet check; the target id goes in both as a
                    // string and inside ImUserList, and the quantity comes from the count text.
                    GiftUtils.sendBackUpGift(
                        giftUserResult,
                        targetUserId.userId.toString(),
                        ImUserList(
                            targetUserId.userId,
                            targetUserId.nickname,
                            targetUserId.avatar
                        ),
                        0L,
                        binding.tvGiftSelectCount.text.toString().toInt()
                    ) {
                        // On success the sent count is removed from the panel's item, then the
                        // callback result drives the animation on the current top activity.
                        giftViewB.subBackUp(
                            giftUserResult,
                            binding.tvGiftSelectCount.text.toString().toInt()
                        )
                        GiftUtils.showGiftLeftAnimtion(ActivityUtils.getTopActivity(), it) {
                            refreshCall.invoke()
                        }
                    }

                }
            } else if (gfitView.visibility == View.VISIBLE) {
                if (gfitView.selectGiftInfo == null) {
                    ToastUtils.show("请选择要送出的礼物")
                    return@setOnClickListener
                }
                gfitView.selectGiftInfo?.let { giftItem ->

                    if (targetUserId.blacked == 1) {
                        ToastUtils.show("被对方加入了黑名单，不可以送礼！")
                        return@setOnClickListener
                    }
                    if (targetUserId.blackStatue == 1) {
                        ToastUtils.show("被你加入了黑名单，不可以送礼！")
                        return@setOnClickListener
                    }

                    // The wallet is fetched again on every send. The cost is count ×
                    // saleInfo[0].price, using only the first sale entry; for example, a count of
                    // 3 at price 10 costs 30, so a catId of 25 fails and opens the charge dialog
                    // for 30.
                    UserRefreshUtil.refreshAndGetWallte(false) {
                        if (it.catId < binding.tvGiftSelectCount.text.toString()
                                .toInt() * giftItem.saleInfo[0].price
                        ) {
                            ToastUtils.show("余额不足")
                            PayHelper.goToChargeDialog(
                                context,
                                giftItem.saleInfo[0].price * binding.tvGiftSelectCount.text.toString()
                                    .toInt(),
                                it
                            )
                            // This return leaves only the wallet callback, so nothing is sent.
                            return@refreshAndGetWallte
                        }
                        // The shown balance is synced with the fetched wallet before the send call
                        // and lowered only after it succeeds. For example, 100 − 3 × 10 leaves 70.
                        binding.tvGiftDiamonCount.text = it.catId.toString()

                        GiftUtils.sendGiftChat(
                            giftItem,
                            targetUserId.userId.toString(),
                            ImUserList(
                                targetUserId.userId,
                                targetUserId.nickname,
                                targetUserId.avatar
                            ),
                            0L,
                            binding.tvGiftSelectCount.text.toString()
                                .toInt(),
                            false
                        ) {
                            // The cost is worked out again from tvGiftSelectCount when the success
                            // callback runs, not captured when the send began.
                            UserRefreshUtil.subWallte(
                                binding.tvGiftSelectCount.text.toString()
                                    .toInt() * giftItem.saleInfo[0].price
                            )
                            binding.tvGiftDiamonCount.text =
                                (binding.tvGiftDiamonCount.text.toString()
                                    .toInt() - giftItem.saleInfo[0].price * binding.tvGiftSelectCount.text.toString()
                                    .toInt()).toString()
                            GiftUtils.showGiftLeftAnimtion(ActivityUtils.getTopActivity(), it) {
                                refreshCall.invoke()
                            }
                        }

                    }

                }


            }

        }

        // The arrow turns 180 degrees while the count selector is open and turns back to 0 when it
        // is dismissed.
        binding.liOpenList.setOnClickDelay {
            binding.imgBottomBarTop.animate().setDuration(300).rotation(180f).start()
            // Stays -1 unless giftViewB is visible, in which case it is the selected item's
            // number, or -1 when nothing is selected.
            var number = -1;
            if (giftViewB.visibility == View.VISIBLE) {
                number = giftViewB.selectBackUpinfo?.number?.toInt() ?: -1
            }

            // The chosen count is written into tvGiftSelectCount, the only place either send path
            // reads the quantity from; the selector opens above the tapped view, 10 dp higher.
            PopCountSelectView(context, number) {
                binding.tvGiftSelectCount.text = it.toString()
            }.apply {
                offsetY = -DensityUtil.dpToPx(10f)
                popupGravity = Gravity.TOP
                showPopupWindow(it)
                setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        binding.imgBottomBarTop.animate().setDuration(300).rotation(0f).start()
                    }
                })
            }
        }

        // Opens the Flutter route /mall with type set to recharge, then closes this popup.
        binding.tvGiftDiamonRecharge.setOnClickDelay {
            val map: LinkedHashMap<String, Any?> = LinkedHashMap()
            map["type"] = "recharge"
            FlutterUtil.goToPage(context, "/mall", map)
            dismiss()

        }
    }

    /**
     * Besides closing, it posts false on POP_WINDWO_SHOWING so listeners on that key learn the
     * popup is gone.
     */
    override fun dismiss() {
        super.dismiss()
        LiveDataBus.with(LiveDataBusKey.POP_WINDWO_SHOWING, Boolean::class.java)
            .postValue(false)
    }

}
