/*
 * A gift banner that shows the sender, the gift, an optional message and a horizontal list of
 * receivers, then slides its content row leftward out of view and fades out. show() binds the data
 * and fades the banner in, then posts to runEnterAnimation once layout has run. runEnterAnimation
 * measures widths, places the row past the right edge and starts a translate animation; when that
 * ends, closeAnimation fades the banner out and then calls the finish callback. setFinishCall must
 * be called before show(), and setDestoryCall before the view is detached, because both callbacks
 * are lateinit and reading them unset throws UninitializedPropertyAccessException.
 */
package com.belvetra.sfb.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View.OnTouchListener
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nostra13.universalimageloader.core.ImageLoader
import com.tencent.qcloud.tim.uikit.im.util.bean.GiftRunningModel
import com.tencent.qcloud.tim.uikit.im.util.bean.Receiver
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ViewGiftHorseRaceLampBinding
import util.DensityUtil

class HorseRaceLampView constructor(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {


    /**
     * Pixels scrolled so far by scrollRunnable; scrolling stops once this passes runViewWidth +
     * selfWidth.
     */
    private var offset = 0
    /**
     * Measured width of rlGiftView, set in runEnterAnimation after layout.
     */
    var selfWidth = 0
    var runViewWidth = 0


    private lateinit var destoryCall: () -> Unit
    private lateinit var finishCall: () -> Unit
    /**
     * Nullable copy of the finish callback, stored when the animation starts, so scrollRunnable
     * can call it without touching the lateinit field.
     */
    private var mFinishCall: (() -> Unit)? = null
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view.
     */
    private val mHandler = Handler()
    /**
     * attachToRoot is true, so the inflated layout becomes a child of this RelativeLayout.
     */
    private val binding = ViewGiftHorseRaceLampBinding.inflate(LayoutInflater.from(context), this, true)


    fun setDestoryCall(finishCall: () -> Unit) {
        destoryCall = finishCall
    }

    fun setFinishCall(finishCall: () -> Unit) {
        this.finishCall = finishCall
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun runEnterAnimation(finishCall: () -> Unit) {

        // Returning true consumes every touch, so the user cannot scroll scrollView by hand.
        binding.scrollView.setOnTouchListener(OnTouchListener { v, event -> true })

        // The nested posts wait until these views have been laid out, so measuredWidth is no
        // longer zero.
        binding.rlGiftView.post {
            binding.llRunView.post {
                binding.tvUserGiftSendWord.post {
                    selfWidth = binding.rlGiftView.measuredWidth
                    runViewWidth = binding.llRunView.measuredWidth
                    val llRunViewLp = binding.llRunView.layoutParams as LinearLayout.LayoutParams
                    // Places the row past the right edge; e.g. selfWidth 1000 and runViewWidth
                    // 400, taking dp2px(30.5f) as 61 px, give 500 + 200 - 61 = 639.
                    llRunViewLp.leftMargin = selfWidth / 2 + runViewWidth / 2 - DensityUtil.dp2px(30.5f)
                    binding.llRunView.layoutParams = llRunViewLp
                    mFinishCall = finishCall

                    // Moves the row left by its own width plus the banner width plus 30.5dp, far
                    // enough to leave the banner completely; y stays fixed.
                    val anim = TranslateAnimation(
                        0f,
                        -(binding.llRunView.width + selfWidth + DensityUtil.dp2px(30.5f)).toFloat(),
                        binding.llRunView.y,
                        binding.llRunView.y
                    )
                    // Division binds before addition, so only runViewWidth is scaled; 1000 and 400
                    // give (1000 + 2666.67) × 1.5 ≈ 5500 ms.
                    anim.duration = ((selfWidth + runViewWidth / 0.15) * 1.5f).toLong()
                    // fillAfter keeps the row at its end position instead of snapping back before
                    // the fade.
                    anim.setFillAfter(true)
                    anim.setAnimationListener(object : AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            // Chains the fade-out so the finish callback runs only after the row
                            // has left.
                            closeAnimation(finishCall)
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }

                    })
                    binding.llRunView.startAnimation(anim)
                }
            }
        }
    }

    /**
     * Builds a new adapter over data.receivers on each call; gender 1 gets the boy icon, and any
     * other value gets the girl icon.
     */
    private fun setUsersList(data: GiftRunningModel) {
        val adapter = object : BaseQuickAdapter<Receiver, BaseViewHolder>(R.layout.item_horse_lamp_recicver, data.receivers) {
            override fun convert(helper: BaseViewHolder, item: Receiver) {
                val ivIcon = helper.getView<ImageView>(R.id.img_recicver_icon).also {
                    it.setImageResource(
                        if (item.gender == 1) R.mipmap.ic_message_boy else R.mipmap.ic_message_girl
                    )
                }
                val tvName = helper.getView<TextView>(R.id.tv_recicver_name).also {
                    it.text = item.nickname
                }
            }
        }

        // Assumes the layout XML already gives the list a LinearLayoutManager; any other manager
        // makes this cast throw.
        val layoutManager = binding.recyclerRecivcerList.layoutManager as LinearLayoutManager
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.recyclerRecivcerList.adapter = adapter
    }


    /**
     * 消失动画
     *
     * @param finishCall
     */
    fun closeAnimation(finishCall: () -> Unit) {
        // Fades from opaque to transparent over 100 ms.
        val anim = AlphaAnimation(1.0f, 0.0f) //绘制渐变模式
        anim.duration = 100
        anim.fillAfter = true
        anim.setAnimationListener(object : AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Calls the callback passed in, not mFinishCall.
                finishCall.invoke()
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        binding.rlGiftView.startAnimation(anim)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Throws if setDestoryCall was never called.
        destoryCall.invoke()
    }

    /**
     * Scrolls 5 px every 5 ms; with runViewWidth 400 and selfWidth 1000 it stops at offset 1405,
     * after 281 steps, and then calls mFinishCall.
     */
    private val scrollRunnable = object : Runnable {

        @SuppressLint("NewApi")
        override fun run() {
            binding.scrollView.scrollBy(5, 0)
            offset += 5
            if (offset > runViewWidth + selfWidth) {
                Thread.currentThread().interrupt()
                mFinishCall?.invoke()
            } else {
                mHandler.postDelayed(this, 5)
            }
        }


    }

    fun show(gift: GiftRunningModel) {
        val anim = AlphaAnimation(0.1f, 1.0f) //绘制渐变模式
        anim.duration = 500
        anim.fillAfter = true
        // Fades the banner in from 10% to full opacity over 500 ms.
        binding.rlGiftView.startAnimation(anim)

        binding.rlGiftView.setOnClickDelay {
        }
        binding.tvSenderName.text = gift.sender.nickname
        binding.imgSenderGender.setImageResource(
            if (gift.sender.senderGender == 1) R.mipmap.ic_message_boy else R.mipmap.ic_message_girl
        )
        ImageLoader.getInstance().displayImage(gift.propInfo.picUrl, binding.imgDialogGiftIcon)
        // Name and count are joined with a literal x, so a gift named Rose with count 3 shows as
        // Rosex3.
        binding.tvGiftName.text = gift.propInfo.name + "x" + gift.propInfo.count
        // A null or empty message hides the line; otherwise the message is shown after a label
        // prefix.
        if (gift.propInfo.giftWord.isNullOrEmpty()) {
            binding.tvUserGiftSendWord.setVisible(false)
        } else {
            binding.tvUserGiftSendWord.setVisible(true)
            binding.tvUserGiftSendWord.text = "赠言:" + gift.propInfo.giftWord
        }
        // Posting lets the message line take its new visibility and text before the list is filled
        // and the widths are measured.
        binding.tvUserGiftSendWord.post {
            setUsersList(gift)
            // Reads the lateinit finishCall at this point.
            runEnterAnimation(finishCall)
        }
    }
}
