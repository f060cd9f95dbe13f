/*
 * Shows a full-screen panel with three switchable ranking pages by inflating
 * DialogRankViewNewBinding into itself and attaching itself to the top activity's content view.
 * Three menu views and three page views sit in parallel lists, so one index picks both the
 * highlighted menu entry and the visible page. showDialog attaches and fades in; dismiss fades
 * out, detaches after a delay and then runs close. Each page view receives this overlay and a
 * callback that dismisses it.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.belvetra.lib.setVisible
import com.belvetra.sfb.databinding.DialogRankViewNewBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.view.PointNormalRankView
import com.belvetra.sfb.view.rank.PointRankMoneyView
import com.belvetra.sfb.view.rank.PointRankView
import util.ScreenUtil

/**
 * Full-screen overlay added to the content view of the window returned by ActivityUtils.getTopActivity(), not a real
 * dialog window.
 */
class RankDialog(
    context: Context,
    var close: (() -> Unit)? = null
) : FrameLayout(context) {

    /**
     * Assigned in initLayout, which init calls before anything reads the binding.
     */
    lateinit var binding: DialogRankViewNewBinding

    /**
     * Index 0 in listView, paired with help1 in listMenu.
     */
    private val pointrankview = PointRankView(context, null, this) {
        this.dismiss()
    }

    /**
     * Index 1 in listView, paired with help3 and refreshed through updateNow whenever selectPos is
     * 1.
     */
    private val pointRankMoneyView = PointRankMoneyView(
        context, null, this
    ) {
        this.dismiss()
    }

    /**
     * Index 2 in listView, paired with help2 and refreshed through updateNow whenever selectPos is
     * 2.
     */
    private var pointShili = PointNormalRankView(context, 1, this)

    private var listMenu = mutableListOf<View>()

    private var listView = mutableListOf<View>()


    //选中位置
    private var selectPos = 0

    private var isNoInit = false

    init {
        initLayout()
        listMenu.add(binding.help1)
        // help3 is added before help2 so the menu indices line up with listView: 0 is the rank
        // page, 1 the money page, 2 pointShili.
        listMenu.add(binding.help3)
        listMenu.add(binding.help2)
        initAfterShow()
    }

    private fun playAnimations(isShow: Boolean) {
        if (isShow) {
            val alphaAnimation = AlphaAnimation(0f, 1f)
            alphaAnimation.duration = 200
            alphaAnimation.fillAfter = true
            binding.dialogRoot.startAnimation(alphaAnimation)
        } else {
            val alphaAnimation = AlphaAnimation(1f, 0f)
            alphaAnimation.duration = 200
            alphaAnimation.fillAfter = true
            binding.dialogRoot.startAnimation(alphaAnimation)
        }
    }

    fun dismiss() {
        playAnimations(false)
        // The 250 ms wait outlasts the 200 ms fade, and fillAfter keeps the view transparent until
        // it is removed.
        Handler().postDelayed({
            // If ActivityUtils.getTopActivity() is null the view stays attached, but close still runs.
            if (ActivityUtils.getTopActivity() != null) {
                ActivityUtils.getTopActivity().window?.decorView?.findViewById<ViewGroup>(
                    android.R.id.content
                )?.removeView(this)
            }
            close?.invoke()
        }, 250)
    }

    fun initAfterShow() {
        binding.imgClose.setOnClickListener {
            dismiss()
        }
        listView.add(pointrankview)
        listView.add(pointRankMoneyView)
        listView.add(pointShili)
        listView.forEach {
            it.layoutParams = LayoutParams(-1, -1)
            binding.faContent.addView(it)
        }
        // Shows page 0 first; selectPos is still 0 here, so no audio stop and no refresh runs.
        selectMenuIndex(0)
        binding.faHelp1.setOnClickDelay {
            selectPos = 0
            selectMenuIndex(selectPos, true)
        }
        // faHelp2 maps to index 2 and faHelp3 to index 1, following the menu order.
        binding.faHelp2.setOnClickDelay {
            selectPos = 2
            selectMenuIndex(selectPos, true)
        }
        binding.faHelp3.setOnClickDelay {
            selectPos = 1
            selectMenuIndex(selectPos, true)
        }
    }

    fun initLayout() {
        binding = DialogRankViewNewBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
    }

    /**
     * 选中菜单
     */
    fun selectMenuIndex(pos: Int, showAnim: Boolean = false) {
        // Visibility follows pos, but the audio stop and the refresh below read selectPos, which
        // the click handlers set to the same value just before calling.
        if (selectPos != 0) AudioPlayer.getInstance().stopPlay()
        listView.forEach { it.setVisible(false) }
        listView.get(pos).setVisible(true);
        listMenu.forEach {
            it.isSelected = false
        }
        listMenu.get(pos).isSelected = true
        // Only the money page and pointShili reload on selection; page 0 is not refreshed.
        when (selectPos) {
            2 -> {
                pointShili.updateNow()
            }
            1 -> {
                pointRankMoneyView.updateNow()
            }
        }
    }

    /**
     * Consumes every touch so nothing beneath the full-screen overlay receives it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    fun showDialog() {
        // Sized to the full screen and centred inside the content view.
        layoutParams = LayoutParams(
            ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight()
        ).apply {
            gravity = Gravity.CENTER
        }
        ActivityUtils.getTopActivity().window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
            ?.addView(this)
        playAnimations(true)

    }
}
