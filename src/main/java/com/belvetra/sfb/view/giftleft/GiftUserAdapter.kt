/*
 * Supplies the gift-row behaviour GiftLeftAnimationView asks for: building and refreshing a row,
 * entry and exit animations, deciding whether two gifts are one combo, and reacting when a row
 * ends. onUpdate adds the new send size to the kept bean's count and shows the total. onComboEnd
 * copies the finished bean into GiftLeftSubWindow's shared room message and invokes its callback.
 * GiftLeftSubWindow must therefore have set mRoommsg and mFinishCall before any row finishes.
 */
package com.belvetra.sfb.view.giftleft

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.tencent.qcloud.tim.uikit.bean.GiftLeftAnimationModel
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.load
import com.belvetra.sfb.R
import com.belvetra.sfb.util.GiftUtils
import com.belvetra.sfb.util.ImUserList
import com.belvetra.sfb.util.ScriptRoomGiftParam
import com.belvetra.sfb.view.PicktureNumberView
import json.JsonUtils

public class GiftUserAdapter(context: Activity) : GiftLeftAnimationView.GiftAdapter<GiftLeftAnimationModel> {
    /**
     * Used to load animations and to start the full-screen effect.
     */
    public var contextnow: Activity = context

    override fun addAnim(view: View) {
        val img_gift_icon = view.findViewById<ImageView>(R.id.img_gift_icon)
        val tv_gift_sender_name = view.findViewById<TextView>(R.id.tv_gift_sender_name)
        val img_gift_sender_icon = view.findViewById<ImageView>(R.id.img_gift_sender_icon)
        val tv_gift_count = view.findViewById<PicktureNumberView>(R.id.tv_gift_count)
        val tv_gift_reciver = view.findViewById<TextView>(R.id.tv_gift_reciver)

        val leftInAnimation = AnimationUtils.loadAnimation(contextnow, R.anim.gift_in)
        val iconInAnimation = AnimationUtils.loadAnimation(contextnow, R.anim.gift_in)
        iconInAnimation.startTime = 500
        iconInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                tv_gift_sender_name.visibility = View.VISIBLE
                tv_gift_count.show(true)
            }

            override fun onAnimationStart(animation: Animation) {
                tv_gift_sender_name.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view.startAnimation(leftInAnimation)
    }

    /**
     * The cast works only when the gift_out resource's root element is a set.
     */
    override fun outAnim(): AnimationSet {


        return AnimationUtils.loadAnimation(contextnow, R.anim.gift_out) as AnimationSet
    }

    /**
     * Gifts are one combo only if gift id, sender id and receiver text all match; the same gift
     * from the same sender to a different receiver string gets its own row.
     */
    override fun checkUnique(o: GiftLeftAnimationModel, t: GiftLeftAnimationModel): Boolean {
        return (o.getGiftId() == t.getGiftId()
                && o.getSenderId() == t.getSenderId()
                && o.getRecicverSingle().equals(t.getRecicverSingle()))
    }

    /**
     * Returns a clone so the view keeps its own copy to mutate; returns null, after printing the
     * trace, if cloning is refused.
     */
    override fun generateBean(bean: GiftLeftAnimationModel): GiftLeftAnimationModel? {
        try {
            return bean.clone() as GiftLeftAnimationModel
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Throws NullPointerException if GiftLeftSubWindow has not stored a message and callback yet.
     * The shared message is changed in place, so the callback gets that object, not a copy.
     */
    override fun onComboEnd(bean: GiftLeftAnimationModel) {
        GiftLeftSubWindow.mRoommsg!!.giftCount = bean.getGiftCount()
        GiftLeftSubWindow.mRoommsg!!.giftName = bean.getGiftName()
        GiftLeftSubWindow.mRoommsg!!.giftIconUrl = bean.getGiftIconUrl()
        GiftLeftSubWindow.mRoommsg!!.senderName = bean.getSenderName()
        GiftLeftSubWindow.mRoommsg!!.senderId = bean.getSenderId().toLong()
        GiftLeftSubWindow.mRoommsg!!.senderHeader = bean.getSenderHeader()
        var list = ArrayList<ImUserList>()
        for (data in bean.getUserlist()) {
            var model = ImUserList(data.userId.toLong(), data.userName)
            list.add(model)
        }

        GiftLeftSubWindow.mRoommsg!!.userlist = list

        GiftLeftSubWindow.mFinishCall!!.invoke(GiftLeftSubWindow.mRoommsg!!)
        // The bean is removed only after the callback returns, so listDatas still holds it while
        // the callback runs.
        GiftLeftSubWindow.listDatas.remove(bean)
    }

    override fun onInit(view: View, bean: GiftLeftAnimationModel): View {
        val li_gift_root = view.findViewById<FrameLayout>(R.id.li_gift_root)
        val li_content = view.findViewById<LinearLayout>(R.id.li_content)
        val img_gift_icon = view.findViewById<ImageView>(R.id.img_gift_icon)
        val tv_gift_sender_name = view.findViewById<TextView>(R.id.tv_gift_sender_name)
        val img_gift_sender_icon = view.findViewById<ImageView>(R.id.img_gift_sender_icon)
        val tv_gift_count = view.findViewById<PicktureNumberView>(R.id.tv_gift_count)
        val tv_gift_reciver = view.findViewById<TextView>(R.id.tv_gift_reciver)
        // The icon is cached in memory and on disk, so repeated gifts of the same kind reuse the
        // loaded image.
        ImageLoader.getInstance()
            .displayImage(bean.getGiftIconUrl(), img_gift_icon, DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).build())

        tv_gift_sender_name.text = bean.getSenderName()
        img_gift_sender_icon.load(bean.getSenderHeader())
        // Own gifts get the "me" background with white text and name the receivers; other senders'
        // gifts get the "other" background and name the gift instead.
        if (checkIsMe(bean.getSenderId().toLong())) {
            li_gift_root.setBackgroundResource(R.drawable.gift_left_me_bg)
            tv_gift_sender_name.setTextColor(Color.WHITE)
            tv_gift_reciver.setTextColor(Color.WHITE)

            if (bean.getUserlist().size > 0) {
                // When a receiver string is longer than 10 characters, only its first 4 are kept,
                // followed by a suffix. A 12-character string shows 4 characters, while a
                // 10-character one shows in full.
                val s = if (bean.getRecicverSingle().length > 10) {
                    val li = bean.getRecicverSingle().substring(0, 4)
                    li + "...等人"
                } else {
                    bean.getRecicverSingle()
                }
                tv_gift_reciver.text = "送给：$s"
            } else {
                tv_gift_reciver.text = "送给：" + bean.getRecicverSingle()
            }
        } else {
            li_gift_root.setBackgroundResource(R.drawable.gift_left_other_bg)
            tv_gift_sender_name.setTextColor(Color.BLACK)
            tv_gift_reciver.setTextColor(Color.parseColor("#4F4E93"))
            tv_gift_reciver.text = "送你 " + bean.getGiftName()
        }
        tv_gift_count.setNumber(true, bean.getGiftCount(), checkIsMe(bean.getSenderId().toLong()))

        // Posted so it runs after layout, when li_content has its measured width.
        li_content.post { li_gift_root.layoutParams.width = li_content.width }

        return view
    }

    /**
     * Unlike onComboEnd, a kicked row is only dropped from listDatas and no callback fires.
     */
    override fun onKickEnd(bean: GiftLeftAnimationModel) {

        GiftLeftSubWindow.listDatas.remove(bean)
    }


    override fun onUpdate(view: View, o: GiftLeftAnimationModel, t: GiftLeftAnimationModel): View {
        val img_gift_icon = view.findViewById<ImageView>(R.id.img_gift_icon)
        val tv_gift_sender_name = view.findViewById<TextView>(R.id.tv_gift_sender_name)
        val img_gift_sender_icon = view.findViewById<ImageView>(R.id.img_gift_sender_icon)
        val tv_gift_count = view.findViewById<PicktureNumberView>(R.id.tv_gift_count)
        val tv_gift_reciver = view.findViewById<TextView>(R.id.tv_gift_reciver)

        val li_gift_root = view.findViewById<FrameLayout>(R.id.li_gift_root)
        val li_content = view.findViewById<LinearLayout>(R.id.li_content)

        //shuliang
        val count = o.getTheGiftCount() + o.getTheSendGiftSize()

        //特效礼物
        if (o.getPropLevel() == 1 && t.getPropLevel() == 1) {
            GiftUtils.showFullScreenFromIM(contextnow, JsonUtils.fromJson(t.getImJson(), ScriptRoomGiftParam::class.java) as ScriptRoomGiftParam)
        }

        tv_gift_count.setNumber(true, count, checkIsMe(o.getSenderId().toLong()))

        o.setTheGiftCount(count)


        // Measured again because the new number can change li_content's width.
        li_content.post { li_gift_root.layoutParams.width = li_content.width }

        return view
    }


}
