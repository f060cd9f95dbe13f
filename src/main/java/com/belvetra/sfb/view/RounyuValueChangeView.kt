/*
 * A full-screen popup that shows a change in the user's points. It blurs the game screen behind
 * it, plays PAG animations, and fills the value text and progress bar from the stored user model
 * plus the change. It also places a badge showing the signed change near the progress position. A
 * Handler countdown updates the prompt every second for three seconds, then lets a click anywhere
 * dismiss the popup. updateStatue fills the content after construction, and dismiss stops the
 * countdown and refreshes user info.
 */
package com.belvetra.sfb.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.base.BaseActivityDialog
import com.belvetra.lib.getBoldSpanListString
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.setWarpLayoutParams
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.databinding.RongyuUpViewBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.ActivityDialogUtils
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.util.UserRefreshUtil
import razerdp.blur.PopupBlurOption
import utils.ColorResUtils
import util.DensityUtil
import razerdp.basepopup.BasePopupWindow
import java.util.Timer
import java.util.TimerTask

class RounyuValueChangeView(context: Context) : BasePopupWindow(context) {
    lateinit var binding: RongyuUpViewBinding
    private var emuStarStaute: StarStatue? = null

    private var oldStartMargin = 0f

    /**
     * Created with no looper argument, so it uses the constructing thread's looper; the countdown
     * runnable runs there.
     */
    private val handler: Handler = Handler()
    /**
     * 计时
     */
    private var seconds = 3

    /**
     * Badge showing the signed change; updateStatue adds it to faSignContent and
     * updateBageLocation moves it.
     */
    private lateinit var bageView: BageView

    private lateinit var runnable: Runnable

    init {
        // setContentView calls the createPopupById override, which assigns binding, so initBg
        // below can use it.
        setContentView(createPopupById(R.layout.rongyu_up_view))
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        setOutSideDismiss(false)
        setOutSideTouchable(false)
//        这是透明背景
        setBackgroundColor(Color.TRANSPARENT)


        initBg()
        setBlurBackgroundEnable(true) { c ->
            c.setBlurAsync(true)
            c.setBlurRadius(5f)
        }
        bageView = BageView(context)
        bageView.setWarpLayoutParams()
        bageView.layoutParams.width = DensityUtil.dp2px(65f)
        bageView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Trace: seconds goes 3 to 2 to 1 to 0, one step per second. The prompt shows "(2s)", then
        // "(1s)", then the plain text with the click-to-dismiss listener, and the runnable stops
        // rescheduling.
        runnable = Runnable {
            seconds--
            handler.post(Runnable {
                // The posted update runs after this tick, so at zero it is skipped and does not
                // overwrite the final prompt.
                if (seconds != 0) {
                    binding.tvClickPos.text = "点击任意位置继续（${seconds}s）"
                }
            })

            if (seconds == 0) {
                binding.tvClickPos.text = "点击任意位置继续"
                contentView.requestFocus()
                contentView.setOnClickDelay {
                    dismiss()
                }
                handler.removeCallbacks(runnable)
            } else {
                handler.postDelayed(runnable, 1000)
            }
        }
        // The first tick comes one second after construction.
        handler.postDelayed(runnable, 1000)
    }

    private fun initBg() {
        PagUtil.loadAnimation(context, "pag/rongyu_background.pag", binding.pagBackground)
        PagUtil.loadAnimation(context, "pag/star_center_bg.pag", binding.pagBackgroundStar)
        PagUtil.playAnimation(binding.pagBackgroundStar)
        PagUtil.playAnimation(binding.pagBackground)
    }


    /**
     * Puts the badge's start margin at the bar's filled width minus 32.5dp, half the 65dp badge
     * width. For example, a 1000px container, progress 30 of 100 and density 2 give 300 - 65 =
     * 235px.
     */
    fun updateBageLocation() {
        var targetStartMargin =
            binding.faSignContent.width.toDouble() * (binding.progressNowBar.progress.toDouble() / binding.progressNowBar.max.toDouble()) - DensityUtil.dp2px(32.5f)
        // The cast needs FrameLayout params on the badge, which updateStatue assigns.
        val paramsBage = bageView.layoutParams as FrameLayout.LayoutParams
        paramsBage.marginStart = targetStartMargin.toInt()
        // Removing the badge before adding it again avoids adding a child that still has a parent,
        // and it forces a new layout pass.
        binding.faSignContent.removeView(bageView)
        binding.faSignContent.addView(bageView)
        bageView.postInvalidate()
        bageView.requestLayout()
        binding.faSignContent.postInvalidate()
        binding.faSignContent.requestLayout()
    }


    private fun progressViewRunner(oldProgress: Int, changeValue: Int) {
        val timer = Timer()
        var animIndex = 0
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (changeValue > 0) {
                    animIndex++
                } else {
                    animIndex--
                }

                binding.progressNowBar.post {
                    binding.progressNowBar.progress = oldProgress + animIndex
                    updateBageLocation()
                }
                if (animIndex == changeValue) {
                    timer.cancel()
                }
            }
        }, 100, 10)
    }


    override fun createPopupById(resId: Int): View {
        // Inflates with no parent and keeps the binding; init calls this through setContentView.
        binding = RongyuUpViewBinding.bind(View.inflate(context, resId, null))
        return binding.root
    }

    override fun dismiss() {
        super.dismiss()
        // Removing the callback stops any pending countdown tick after the popup closes.
        handler.removeCallbacks(runnable)

        val ui = ActivityUtils.getTopActivity()
        // Only a BaseActivityDialog activity at the top of the stack is finished.
        if (ui is BaseActivityDialog) {
            ui.finish()
        }
        ActivityDialogUtils.clearActivity()
        UserRefreshUtil.loadUserInfo(true) {

        }
    }

    @SuppressLint("ResourceType")
    override fun setBlurBackgroundEnable(enable: Boolean, initializer: BasePopupWindow.OnBlurOptionInitListener?): BasePopupWindow? {
        // With no context, no blur option is set and the popup is returned as it is.
        if (context == null) {
            onLogInternal("无法配置默认模糊脚本，因为context不是activity")
            return this
        }
        var option: PopupBlurOption? = null
        if (enable) {
            option = PopupBlurOption()
            option.setFullScreen(true)
                .setBlurInDuration(-1)
                .setBlurOutDuration(-1)
            // In init, the initializer turns on async blur and sets the radius to 5.
            if (initializer != null) {
                initializer.onCreateBlurOption(option)
            }

            // 以游戏页面的内容作为模糊来源
            val gameActivity: Activity? = ActivityUtils.getActivityList().firstOrNull { it is GameActivity }

            if (gameActivity != null) {
                option.setBlurView(
                    (gameActivity.window.decorView as ViewGroup).getChildAt(
                        0
                    )
                )
            }
            // Full screen is set again after the initializer runs, so it stays on.
            option.setFullScreen(true)
        }

        // When enable is false, option is null here.
        return setBlurOption(option)
    }


    fun updateStatue(emu: StarStatue, change: Int, fromStar: String) {
        emuStarStaute = emu
        // Each comma in fromStar becomes two tabs.
        binding.tvRongyuStatge.text = fromStar.replace(",", "\t\t")
        (getKeyFromMap<Any>("UserInfo") as LoginUserModel?)?.run {
            binding.tvValue.text = getBoldSpanListString(
                "${integral + change}/$nextGradeIntgral",
                *listOf("/", nextGradeIntgral.toString()).toTypedArray(),
                style = R.style.text_rongyu
            )
            binding.progressNowBar.max = nextGradeIntgral
            this@RounyuValueChangeView.binding.progressNowBar.progress = integral + change

            val hand = Handler()
            // The 300ms delay plus faSignContent.post lets the container lay out first.
            hand.postDelayed({
                binding.faSignContent.post {
                    // This uses a fixed 492dp width. For example, density 2 and a ratio of 0.5
                    // give 984 × 0.5 = 492. A 130px badge then gives 492 - 37.1 + 38 = 492.9,
                    // which becomes 492px.
                    var targetStartMargin =
                        DensityUtil.dp2px(492f) * ((integral.toDouble() + change) / this@run.nextGradeIntgral.toDouble())

                    targetStartMargin = targetStartMargin - bageView.layoutParams.width / 3.5 + DensityUtil.dp2px(19f)
                    oldStartMargin = targetStartMargin.toFloat()
                    var params = FrameLayout.LayoutParams(
                        bageView.layoutParams.width,
                        bageView.layoutParams.height
                    )
                    params.gravity = Gravity.TOP
                    params.marginStart = targetStartMargin.toInt()
                    bageView.layoutParams = params
                    // Only a positive change gets a "+". Zero and negative values share the
                    // white-on-black style, while positive values get black on yellow.
                    bageView.binding.tvBageView.text = if (change > 0) {
                        "+$change"
                    } else {
                        change.toString()
                    }
                    bageView.binding.tvBageView.setTextColor(
                        if (change > 0) {
                            Color.BLACK
                        } else {
                            Color.WHITE
                        }
                    )
                    bageView.binding.bageLayout.renderProxy.setBackgroundColor(
                        if (change > 0) {
                            ColorResUtils.getColor(R.color.yellow_FFBD5C)
                        } else {
                            Color.BLACK
                        }
                    )
                    binding.faSignContent.addView(bageView)
                }
            }, 300)
        }

        // The center star animation comes from emu's pagStaticDuanwei.
        PagUtil.loadAnimation(context, emu.pagStaticDuanwei, binding.pagCenterStar)
        PagUtil.playAnimation(binding.pagCenterStar)
    }


}
