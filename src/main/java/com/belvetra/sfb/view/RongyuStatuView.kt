/*
 * Shows a full-screen, blurred popup that reports a change of class or of star count, and animates
 * that change across a row of star slots. The popup first reads the user's class and stars from
 * the "UserInfo" map. classStatue or updateStatue then records which change to show, fills the
 * from and target labels, starts the title animations and rebinds the slots. StarPagAdapter reads
 * this shared state on each bind and plays a PAG animation on the affected slots. When that
 * animation finishes, the adapter writes new values through UserRefreshUtil, reloads them and
 * rebinds, so one call drives several bind passes. A three-second countdown enables
 * tap-to-dismiss.
 */
package com.belvetra.sfb.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivityDialog
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.databinding.GameEndItemBinding
import com.belvetra.sfb.databinding.GameEndSatrViewBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.util.UserRefreshUtil
import razerdp.blur.PopupBlurOption
import util.DensityUtil
import org.libpag.PAGView
import razerdp.basepopup.BasePopupWindow

/**
 * 段位/星级变化结果弹窗
 */
class RongyuStatuView(context: Context) :BasePopupWindow(context) {

    /**
     * Assigned inside createPopupById, which init calls first. Because it is lateinit, any use
     * before that call throws.
     */
    private lateinit var binding: GameEndSatrViewBinding
    /**
     * Once refreshUserStar finds user data, it holds the five items 0 to 4, one per slot. If no
     * user data is found, it stays empty and no slots are bound.
     */
    private val starAdapter : StarPagAdapter
    /**
     * Stars lit in the current tier. Slots whose position is below this value show the tier's star
     * image. It starts at 0, so every slot shows the default image until user data loads.
     */
    var nowStarCount = 0
    /**
     * Current class number, starting at 1. A class change writes back this value plus or minus
     * one.
     */
    var nowStarClass = 1
    /**
     * Tier derived from userClass. Its starid is the lit-star image, and it also picks which DOWN
     * animation a class change plays.
     */
    private var nowStarType = Star.FIRST
    /**
     * Pending class change. classStatue sets it and the adapter clears it once the change
     * animation has started, so the change plays only once.
     */
    private var emuClassStaute : ClassStatue?= null
    /**
     * Pending star change set by updateStatue. The adapter clears it in the completion callback of
     * the slot animation.
     */
    var emuStarStaute : StarStatue? = null
    /**
     * Reset to false on every slot bind and set to true when a demotion animation finishes.
     */
    var isDown = false
    private var isUp = false
    /**
     * Drives the once-per-second countdown. dismiss removes its pending runnable so it does not
     * fire after the popup closes.
     */
    private var handler = Handler()
    private var seconds = 3// 需要倒计时的总秒数
    private lateinit var runnable: Runnable
    /**
     * Tells the adapter which pending field to read: true after updateStatue (stars), false after
     * classStatue (class).
     */
    private var isStarStaute = false
    /**
     * Non-empty only between the end of a promotion and the lit slots replaying it. The first slot
     * whose replay ends sets it back to empty.
     */
    var nowUpdatePag : String ="" //用于按升星降星次序。记录刷新阶段的上一个动画重新定义并绑定
    /**
     * Loads and starts the two background PAG animations. It is called from init after the binding
     * exists.
     */
    private fun initBg(){
        PagUtil.loadAnimation(context,"pag/rongyu_background.pag",binding.pagBackground)
        PagUtil.loadAnimation(context,"pag/star_center_bg.pag",binding.pagBackgroundStar)
        PagUtil.playAnimation(binding.pagBackgroundStar)
        PagUtil.playAnimation(binding.pagBackground)
    }

    init {
        // createPopupById also assigns binding, so every later binding access in init depends on
        // this line running first.
        val inflate = createPopupById(R.layout.game_end_satr_view);
        setContentView(inflate)
        starAdapter = StarPagAdapter()
        binding.recyclerStarList.adapter = starAdapter
        val space = DensityUtil.dp2px(-15f)
        binding.recyclerStarList.addItemDecoration(SpacesItemDecoration(space) )
        binding.recyclerStarList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
        // Outside taps do not dismiss the popup. From a tap, it closes only through the content
        // handler installed at the end of the countdown.
        setOutSideDismiss(false)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        setOutSideTouchable(false)
        // A zero colour is fully transparent, so only the blurred backdrop sits behind the
        // content.
        setBackgroundColor(0)
        // Handled by the override below, which applies these async and radius settings and then
        // picks the blur source.
        setBlurBackgroundEnable(true, BasePopupWindow.OnBlurOptionInitListener {
            it.setBlurAsync(true)
            it.setBlurRadius(5f)
        })
        // Loads the current class and stars before any change is shown, so classStatue and
        // updateStatue start from them.
        refreshUserStar()
        initBg()
        // Each run lowers seconds by one and reschedules itself a second later until the count
        // reaches zero. Starting from 3, the label reads 2s and then 1s. On the third run, three
        // seconds after init, it shows the plain prompt and installs the dismiss-on-tap handler.
        runnable = Runnable {
            seconds --
            handler.post {
                // The posted block runs after the final-tick branch below. Without this check it
                // would overwrite the plain prompt with a "0s" text.
                if (seconds!=0)binding.tvClickPos.text = "点击任意位置继续（${seconds}s）"
            }
            if (seconds==0){
                binding.tvClickPos.text = "点击任意位置继续"
                contentView.requestFocus()
                contentView.setOnClickDelay {
                    dismiss()
                }
                handler.removeCallbacks(runnable);
            }else{
                handler.postDelayed(runnable, 1*1000);
            }
        }
        // Starts the countdown. The first tick comes one second after construction.
        handler.postDelayed(runnable, 1*1000);

        binding.frameLayout.requestFocus()
    }


    /**
     * Inflates the layout without a parent and binds it, storing the binding in the field as a
     * side effect. init passes the returned root to setContentView.
     */
    override fun createPopupById(resId: Int): View {
        val inflate = View.inflate(context, resId, null)
        binding = GameEndSatrViewBinding.bind(inflate)
        return binding.root
    }

    /**
     * Reloads tier, star count and class from the model stored under "UserInfo", then resets the
     * adapter to five slots, which rebinds every slot. If nothing is stored, the fields keep their
     * previous values and the adapter is left untouched. The adapter's completion callbacks call
     * this after UserRefreshUtil.updateUserClassOrStar, so the next bind works from whatever is
     * then stored.
     */
    fun refreshUserStar(){
        val  getKeyFromMap = getKeyFromMap<Any>("UserInfo") as LoginUserModel?
        getKeyFromMap?.let {

            nowStarType =  UserRefreshUtil.getUserClassEmu(it.userClass)
            nowStarCount = it.userStar
            nowStarClass = it.userClass
            starAdapter.setNewData(listOf(0,1,2,3,4))
        }
    }
    /**
     * Shows a class change. The from and target strings are "class,star" pairs split on commas:
     * "A,2" puts "A" in the class label and "2" in the star label. A string with no comma makes
     * get(1) throw. An enum name containing "UP" selects the promotion images and colours, and any
     * other name selects the demotion ones. Setting emuClassStaute with isStarStaute false and
     * then notifying the adapter makes the slots play the class animation.
     */
    fun classStatue(emu: ClassStatue,fromStar:String,targetStar:String){
        this.emuClassStaute = emu
        this.isStarStaute = false
        PagUtil.loadAnimation(context,emu.pagPathTitle,binding.pagClassState)
        PagUtil.playAnimation(binding.pagClassState)
        if (emu.isSharkingTitle){
            PagUtil.loadAnimation(context, "pag/title_star_sharking.pag",binding.pagTitleSharking)
            PagUtil.playAnimation(binding.pagTitleSharking)
        }
        PagUtil.loadAnimation(context,emu.pagPath,binding.pagCenterStar)
        PagUtil.playAnimation(binding.pagCenterStar,1)
        val fromClass = fromStar.split(",").get(0)
        val currentStar = fromStar.split(",").get(1)
        val fromTargetClass = targetStar.split(",").get(0)
        val targetCurrentStar = targetStar.split(",").get(1)
        binding.tvRongyuFromClass.text = fromClass
        binding.tvRongyuFromStar.text = currentStar
        binding.tvRongyuTargetClass.text = fromTargetClass
        binding.tvRongyuTargetStar.text = targetCurrentStar
        if (emu.name.contains("UP")){
            binding.imgRongyuTopTitleBg.setImageResource(R.mipmap.icon_class_up_bg)
            binding.imgRongyuAvitorStatue.setImageResource(R.mipmap.icon_up_star_classs_avitor)
            binding.tvRongyuTargetClass.setTextColor(Color.parseColor("#ffe1e2ff"))
            binding.tvRongyuTargetStar.setTextColor(Color.parseColor("#FFCC32"))
        }else{
            binding.imgRongyuTopTitleBg.setImageResource(R.mipmap.icon_down_class_bg)
            binding.imgRongyuAvitorStatue.setImageResource(R.mipmap.icon_down_class_avitor)
            binding.tvRongyuTargetStar.setTextColor(Color.parseColor("#B5B6F0"))
            binding.tvRongyuTargetClass.setTextColor(Color.parseColor("#B5B6F0"))
        }
        playTitileAnimation()
        starAdapter.notifyDataSetChanged()
    }
    /**
     * Follows the same flow as classStatue for a star change. It sets emuStarStaute with
     * isStarStaute true, so the adapter plays emu.pagPath on one slot, while the centre shows
     * emu.pagStaticDuanwei. A gain uses a different top background from a class promotion. The
     * loss images match those for a demotion.
     */
    fun updateStatue(emu: StarStatue,fromStar:String,targetStar:String){
        this.emuStarStaute = emu
        this.isStarStaute = true
        PagUtil.loadAnimation(context,emu.pagPathTitle,binding.pagClassState)
        PagUtil.playAnimation(binding.pagClassState)
        if (emu.isSharkingTitle){
            PagUtil.loadAnimation(context, "pag/title_star_sharking.pag",binding.pagTitleSharking)
            PagUtil.playAnimation(binding.pagTitleSharking)
        }
        PagUtil.loadAnimation(context,emu.pagStaticDuanwei,binding.pagCenterStar)
        PagUtil.playAnimation(binding.pagCenterStar)
        val fromClass = fromStar.split(",").get(0)
        val currentStar = fromStar.split(",").get(1)
        val fromTargetClass = targetStar.split(",").get(0)
        val targetCurrentStar = targetStar.split(",").get(1)
        binding.tvRongyuFromClass.text = fromClass
        binding.tvRongyuFromStar.text = currentStar
        binding.tvRongyuTargetClass.text = fromTargetClass
        binding.tvRongyuTargetStar.text = targetCurrentStar
        if (emu.name.contains("UP")){
            binding.imgRongyuTopTitleBg.setImageResource(R.mipmap.icon_satr_up_bg)
            binding.imgRongyuAvitorStatue.setImageResource(R.mipmap.icon_up_star_classs_avitor)
            binding.tvRongyuTargetClass.setTextColor(Color.parseColor("#ffe1e2ff"))
            binding.tvRongyuTargetStar.setTextColor(Color.parseColor("#FFCC32"))
        }else{
            binding.imgRongyuTopTitleBg.setImageResource(R.mipmap.icon_down_class_bg)
            binding.imgRongyuAvitorStatue.setImageResource(R.mipmap.icon_down_class_avitor)
            binding.tvRongyuTargetStar.setTextColor(Color.parseColor("#B5B6F0"))
            binding.tvRongyuTargetClass.setTextColor(Color.parseColor("#B5B6F0"))
        }
        playTitileAnimation()
        starAdapter.notifyDataSetChanged()
    }
    override fun showPopupWindow() {
        super.showPopupWindow()
    }
    override fun dismiss() {
        super.dismiss()
        // Removes the countdown so it cannot touch the views after dismissal. It then reloads user
        // info with an empty callback.
        handler.removeCallbacks(runnable)
        UserRefreshUtil.loadUserInfo(true){
        }
        // If ActivityUtils.getTopActivity() is a BaseActivityDialog, it is finished together with the popup.
        if (ActivityUtils.getTopActivity() is BaseActivityDialog){
            ActivityUtils.getTopActivity().finish()
        }
    }
    /**
     * Builds three fade-and-slide sets. With fillAfter, each ends opaque and shifted right by a
     * number of pixels. liFromStar takes 100 ms and moves 20 px. The avatar fades in over 200 ms
     * while moving 5 px over 500 ms. The 1000 ms, 20 px set is attached to liTargetStar and
     * started on the top title background.
     */
    fun playTitileAnimation(){
    // 添加动画效果
    val fadeIn = AlphaAnimation(0f, 1f)
    fadeIn.duration = 100
    fadeIn.fillAfter = true

    val moveRight = TranslateAnimation(0f, 20f, 0f, 0f)
    moveRight.duration = 100
    moveRight.fillAfter = true

    // Passing true makes the children share a single interpolator.
    val fadeInAndMoveRight = AnimationSet(true)
    fadeInAndMoveRight.addAnimation(moveRight)
    fadeInAndMoveRight.addAnimation(fadeIn)

        // 添加动画效果
        val fadeImg1 = AlphaAnimation(0f, 1f)
        fadeImg1.duration = 200
        fadeImg1.fillAfter = true

        val moveRightImg1 = TranslateAnimation(0f, 5f, 0f, 0f)
        moveRightImg1.duration = 500
        moveRightImg1.fillAfter = true

        val fadeInAndMoveRightImg1 = AnimationSet(true)
        fadeInAndMoveRightImg1.addAnimation(moveRightImg1)
        fadeInAndMoveRightImg1.addAnimation(fadeImg1)

        // 添加动画效果
        val fadeImgTitle1 = AlphaAnimation(0f, 1f)
        fadeImgTitle1.duration = 1000
        fadeImgTitle1.fillAfter = true

        val moveRightImgTitle1 = TranslateAnimation(0f, 20f, 0f, 0f)
        moveRightImgTitle1.duration = 1000
        moveRightImgTitle1.fillAfter = true

        val fadeInAndMoveRightImgTitle1 = AnimationSet(true)
        fadeInAndMoveRightImgTitle1.addAnimation(moveRightImgTitle1)
        fadeInAndMoveRightImgTitle1.addAnimation(fadeImgTitle1)
        fadeInAndMoveRightImgTitle1.fillAfter = true
        fadeInAndMoveRightImg1.fillAfter = true
        fadeInAndMoveRightImgTitle1.fillAfter = true
    // 播放动画
    binding.liFromStar.setAnimation(fadeInAndMoveRight)
        binding.liTargetStar.setAnimation(fadeInAndMoveRightImgTitle1)
    binding.imgRongyuAvitorStatue.setAnimation(fadeInAndMoveRightImg1)
    binding.liFromStar.startAnimation(fadeInAndMoveRight)
    binding.imgRongyuAvitorStatue.startAnimation(fadeInAndMoveRightImg1)
    binding.imgRongyuTopTitleBg.startAnimation(fadeInAndMoveRightImgTitle1)
    // 监听动画完成事件
        binding.liFromStar.getAnimation().setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    })
        binding.imgRongyuAvitorStatue.getAnimation().setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }
    /**
     * Makes the blur source the first child of the GameActivity decor view, if ActivityUtils lists
     * such an activity; otherwise no blur view is set. Blur-in and blur-out durations are passed
     * as -1. optionHandler runs after those defaults, and full screen is set again after it. With
     * enable false, a null option is passed to setBlurOption.
     */
    @SuppressLint("ResourceType")
    override fun setBlurBackgroundEnable(enable: Boolean, optionHandler: BasePopupWindow.OnBlurOptionInitListener?): BasePopupWindow? {
        var blurOption: PopupBlurOption? = null

        // With no context, this only logs and returns the popup without setting any option.
        if (context == null) {
            onLogInternal("无法配置默认模糊脚本，因为context不是activity")
        } else {
            if (enable) {
                blurOption = PopupBlurOption()
                blurOption.setFullScreen(true)
                    .setBlurInDuration(-1L)
                    .setBlurOutDuration(-1L)
                optionHandler?.onCreateBlurOption(blurOption)
                var reference: Activity? = null
                // 以游戏页面的内容作为模糊源
                for (activity in ActivityUtils.getActivityList()) {
                    if (activity is GameActivity) {
                        reference = activity
                        break
                    }
                }
                if (reference != null)  {
                    blurOption.setBlurView((reference.getWindow().getDecorView() as ViewGroup).getChildAt(0))
                }

                blurOption.setFullScreen(true)
            }
            return setBlurOption(blurOption)
        }
        return this
    }
    /**
     * Inner so that it can read and write the popup's star state. Each bind chooses a slot's image
     * from nowStarCount and may start a PAG animation whose completion callback writes new values
     * and rebinds.
     */
    inner  class StarPagAdapter() : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.game_end_item) {
        override fun convert(helper: BaseViewHolder, item: Int?) {
            item?.let {
            // This is the item's binding, and it shadows the popup's binding inside convert.
            val binding = GameEndItemBinding.bind(helper.itemView)
                // Slots are rebound repeatedly as each change plays, so any animation left from an
                // earlier bind is cleared first.
                PagUtil.removeAnimation(binding.pagStarView);
                isDown = false
                val  starid = nowStarType.starid
                // 根据星星数量设置不同的资源ID
                if (helper.layoutPosition>nowStarCount-1){
                    binding.imgItem.setImageResource(R.mipmap.icon_room_user_stardefault)
                }else{
                    binding.imgItem.setImageResource(starid)
                    // Set only after a promotion finishes. Every lit slot then hides its image and
                    // plays the new tier's star animation once, and the first one to finish clears
                    // the path.
                    if (nowUpdatePag.isNotEmpty()){
                        binding.imgItem.setVisible(false)
                        PagUtil.loadAnimation(context,nowUpdatePag,binding.pagStarView);
                        PagUtil.playAnimation(binding.pagStarView,1){
                            nowUpdatePag = ""
                            binding.imgItem.setVisible(true)
                            binding.pagStarView.setVisible(false)
                        }
                    }else{
                        binding.imgItem.setVisible(true)
                        binding.pagStarView.setVisible(false)
                    }
                }

                // With no stars, every slot shows the default image.
                if (nowStarCount==0)binding.imgItem.setImageResource(R.mipmap.icon_room_user_stardefault)
               if (isStarStaute){
                   val starStatue = emuStarStaute
                   if (starStatue!=null) {
                       // A gain plays on slot nowStarCount, the first unlit one, and a loss on
                       // slot nowStarCount − 1, the last lit one. A gain with five stars plays nothing.
                       val starSlot = if (starStatue.name.contains("UP")) nowStarCount else nowStarCount-1
                       if ( helper.layoutPosition==starSlot&&starSlot<5){
                           binding.imgItem.setVisible(false)
                           PagUtil.loadAnimation(context,starStatue.pagPath,binding.pagStarView);
                           // On completion the count moves by one; for example, a loss from 3
                           // writes 2. The user data is then reloaded, emuStarStaute is cleared so
                           // the coming rebind does not replay the change, and all slots rebind.
                           PagUtil.playAnimation(binding.pagStarView,1){
                               UserRefreshUtil.updateUserClassOrStar(if (starStatue.name.contains("UP")) nowStarCount+1  else  nowStarCount-1
                                   )
                               refreshUserStar()
                               emuStarStaute = null
                               notifyDataSetChanged()
                           }
                       }

                   }
               }else{
                   val classStatue = emuClassStaute
                   if (classStatue!=null){ //升段时先播放当前段位的星星消失动画，刷新后再播放新段位的星星动画；降段时只在最后一颗星上播放
                       if (classStatue.name.contains("UP")){
                           // Plays the current tier's DOWN animation as the old stars disappear.
                           // Any tier other than the four named uses the BLACK one.
                           val starClass = when (nowStarType) {
                                Star.FIRST -> StarStatue.RED_STAR_DOWN.pagPath
                                Star.SECOND -> StarStatue.YELLOW_STAR_DOWN.pagPath
                                Star.THIRD -> StarStatue.GREEN_STAR_DOWN.pagPath
                                Star.FOUR -> StarStatue.BLUE_STAR_DOWN.pagPath
                                else -> StarStatue.BLACK_STAR_DOWN.pagPath
                           }
                           binding.imgItem.setVisible(false)
                           binding.pagStarView.setVisible(true)
                           PagUtil.loadAnimation(context,starClass,binding.pagStarView);
                           // Within this branch the conditions always give star count 1 and
                           // nowStarClass + 1. nowUpdatePag is set in the same callback, before
                           // the requested rebind runs, so the lit slots then play
                           // classStatue.starStatue.pagPath.
                           PagUtil.playAnimation(binding.pagStarView,1){
                               UserRefreshUtil.updateUserClassOrStar(if (classStatue.name.contains("UP")) 1  else  5,
                                   if (classStatue.name.contains("UP")) nowStarClass+1 else nowStarClass-1)
                               refreshUserStar()
                               notifyDataSetChanged()
                               nowUpdatePag =classStatue.starStatue.pagPath
                           }
                       }else{
                           val  starClass = when (nowStarType) {
                                Star.FIRST -> StarStatue.RED_STAR_DOWN.pagPath
                                Star.SECOND -> StarStatue.YELLOW_STAR_DOWN.pagPath
                                Star.THIRD -> StarStatue.GREEN_STAR_DOWN.pagPath
                                Star.FOUR -> StarStatue.BLUE_STAR_DOWN.pagPath
                                else -> StarStatue.BLACK_STAR_DOWN.pagPath
                           }
                           // On demotion only the last lit slot (nowStarCount − 1) plays. For
                           // example, with 3 stars that is slot 2. With no stars it is slot 0.
                           if (helper.layoutPosition==maxOf(nowStarCount-1,0)) {
                               binding.imgItem.setVisible(false)
                               binding.pagStarView.setVisible(true)
                               PagUtil.loadAnimation(context,starClass,binding.pagStarView);
                               // Within this branch the conditions always give star count 5 and
                               // nowStarClass − 1, so all five slots of the lower class are lit.
                               PagUtil.playAnimation(binding.pagStarView,1){
                                   UserRefreshUtil.updateUserClassOrStar( if (classStatue.name.contains("UP")) 1  else  5,
                                       if (classStatue.name.contains("UP")) nowStarClass+1  else  nowStarClass-1)
                                   refreshUserStar()
                                   notifyDataSetChanged()
                                   isDown = true
                               }
                           }
                       }
                       // On promotion this is cleared during the first bind that reaches here, and on
                       // demotion during the bind of the playing slot, so later binds see no class change.
                       if (classStatue.name.contains("UP") || helper.layoutPosition==maxOf(nowStarCount-1,0)) emuClassStaute = null
                   }
               }

            }
        }
    }
}
