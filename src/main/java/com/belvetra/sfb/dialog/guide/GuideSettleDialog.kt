/*
 * Shows a round-settlement panel as an overlay inside a guided tutorial, then walks the player
 * through it with a chain of guide tips. initLayout() must run first to inflate the binding and
 * set mModel; showDialog() then fills the panel from the model and GameData, attaches it to
 * parentLayout with a fade-and-grow animation, and after two seconds starts the tip chain picked
 * by mGuideType. The card list adapter records its first five row views in viewFirst to viewFifth,
 * and the tip chains anchor on those rows. Each chain ends in removeSelf(), which animates out,
 * detaches the panel and reports back through call.
 */
package com.belvetra.sfb.dialog.guide

import android.annotation.SuppressLint
import android.app.Activity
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.databinding.DialogGuideSettleBinding
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.util.guide.GuideUtil
import util.DensityUtil

/**
 * A FrameLayout that hosts the inflated settlement layout and adds itself to parentLayout.
 * mHandler delays the start of the tips, remindText anchors the last tip of guide type 7, and call
 * is invoked with (false, 0) when the panel is dismissed.
 */
class GuideSettleDialog(
    val myContext: Activity,
    val parentLayout: ViewGroup,
    val model: GmSothebysSettleModel,
    val mHandler: Handler,
    var remindText: TextView,
    val call: (isSkip: Boolean, step: Int) -> Unit
) : FrameLayout(myContext) {
    /**
     * Only the type field is read, in showDialog: 8, 6 and 7 each start a different tip chain, and
     * any other value or null shows no tips.
     */
    var mGuideType: GuideType? = null

    /**
     * Set from model in initLayout(); getSettleModel() throws UninitializedPropertyAccessException
     * if it is called before that.
     */
    lateinit var mModel: GmSothebysSettleModel

    private lateinit var binding: DialogGuideSettleBinding
    /**
     * Set to true by showDialog and to false as soon as removeSelf starts, before the exit
     * animation has finished.
     */
    var isShow: Boolean = true

    fun setGuideType(mGuideType: GuideType?) {
        this.mGuideType = mGuideType
    }

    fun getSettleModel(): GmSothebysSettleModel {
        return mModel
    }

    /**
     * Both branches run a 500 ms scale and alpha animation together. Because ScaleAnimation is
     * built without pivot arguments, it scales from the view's top-left corner. fillAfter keeps
     * the end state, so after hiding, the view stays invisible until removeSelf detaches it.
     */
    private fun playAnimations(isVisible: Boolean) {
        if (isVisible) {
            val scaleAnim = ScaleAnimation(0f, 1f, 0f, 1f)
            scaleAnim.setDuration(500)
            scaleAnim.setFillAfter(true)
            val animSet = AnimationSet(false)
            animSet.addAnimation(scaleAnim)
            val alphaAnim = AlphaAnimation(0f, 1f)
            alphaAnim.setDuration(500)
            alphaAnim.setFillAfter(true)
            animSet.addAnimation(alphaAnim)
            animSet.setFillAfter(true)
            startAnimation(animSet)
        } else {
            val scaleAnim = ScaleAnimation(1f, 0f, 1f, 0f)
            scaleAnim.setDuration(500)
            scaleAnim.setFillAfter(true)
            val animSet = AnimationSet(false)
            animSet.addAnimation(scaleAnim)
            val alphaAnim = AlphaAnimation(1f, 0f)
            alphaAnim.setDuration(500)
            alphaAnim.setFillAfter(true)
            animSet.addAnimation(alphaAnim)
            animSet.setFillAfter(true)
            startAnimation(animSet)
        }
    }

    /**
     * cardsName holds five lists of card ids, indexed by color minus one. Row N of the outer list
     * does not show cardsName[N]; it shows the list for model.curWorths[N].color, so the rows
     * follow the order of curWorths.
     */
    private fun setKeyAdapter(
        cardsName: MutableList<MutableList<String>>
    ) {
        binding.rvCard.adapter = object : BaseQuickAdapter<MutableList<String>, BaseViewHolder>(
            R.layout.item_settle,
            cardsName
        ) {
            @SuppressLint("RemoteViewLayout")
            override fun convert(helper: BaseViewHolder, data: MutableList<String>) {
                // Converts the 1-based color of this row's curWorths entry to a 0-based index into
                // cardsName; for example, color 2 selects cardsName[1].
                val color = model.curWorths[helper.position].color - 1
                val resultsStar = ArrayList<Int>()

                // Records the first five row views so the guide chains can point at them; those
                // rows must have been bound before any chain dereferences them with !!.
                when (helper.adapterPosition) {
                    0 -> {
                        viewFirst = helper.itemView
                    }
                    1 -> {
                        viewSecond = helper.itemView
                    }
                    2 -> {
                        viewThird = helper.itemView
                    }
                    3 -> {
                        viewForth = helper.itemView
                    }
                    4 -> {
                        viewFifth = helper.itemView
                    }
                }

                // Empty slots are skipped. If the row's worth is 0, each card adds a single gray
                // star no matter how many stars it has. Otherwise each card adds cardInfo.star
                // icons in its own color, using the fake variant if isFake is set. A color outside
                // 1 to 5 adds no icons.
                for (j in 0 until cardsName[color].size) {
                    if (cardsName[color][j] != ""){
                        val cardInfo = CardsUtil.getGuideCardInfoById(context, cardsName[color][j])
                        if (model.curWorths[helper.position].worth == 0){
                            resultsStar.add(R.mipmap.ic_small_star_gray)
                        }else{
                            if (cardInfo.color == 1) {
                                for (i in 0 until cardInfo.star) {
                                    resultsStar.add(if (cardInfo.isFake) R.mipmap.ic_small_star_blank_fake else R.mipmap.ic_small_star_blank)
                                }
                            } else if (cardInfo.color == 2) {
                                for (i in 0 until cardInfo.star) {
                                    resultsStar.add(if (cardInfo.isFake) R.mipmap.ic_small_star_blue_fake else R.mipmap.ic_small_star_blue)
                                }
                            } else if (cardInfo.color == 3) {
                                for (i in 0 until cardInfo.star) {
                                    resultsStar.add(if (cardInfo.isFake) R.mipmap.ic_small_star_green_fake else R.mipmap.ic_small_star_green)
                                }
                            } else if (cardInfo.color == 4) {
                                for (i in 0 until cardInfo.star) {
                                    resultsStar.add(if (cardInfo.isFake) R.mipmap.ic_small_star_yellow_fake else R.mipmap.ic_small_star_yellow)
                                }
                            } else if (cardInfo.color == 5) {
                                for (i in 0 until cardInfo.star) {
                                    resultsStar.add(if (cardInfo.isFake) R.mipmap.ic_small_star_pink_fake else R.mipmap.ic_small_star_pink)
                                }
                            }
                        }
                    }
                }
                val layoutM = helper.getView<RecyclerView>(R.id.rv_star).layoutManager as GridLayoutManager
                // With 1 to 4 stars the grid uses one column per star; with none or with 5 or more
                // it uses 5 columns. For example, 3 stars give 3 columns, and 7 stars wrap into
                // two rows of 5.
                layoutM.spanCount =
                    if (resultsStar.size < 5 && resultsStar.size != 0) resultsStar.size else 5

                // Only the top three rows can show a value. If a row has no stars it shows "0";
                // otherwise it shows the sum of this color's entry across every round in
                // GameData.mDataRoundInfo. For example, round values 10 and 20 for this color
                // display as "30w". Rows 3 and 4 always show "0".
                if (helper.layoutPosition <= 2) {
                    if (resultsStar.size == 0){
                        helper.getView<TextView>(R.id.tv_price).text = "0"
                        helper.getView<TextView>(R.id.tv_price).setTextColor(context.resources.getColor(R.color.color_89BAF2))
                    }else {
                        var worth = 0
                        GameData.mDataRoundInfo.forEach {
                            worth += it[model.curWorths[helper.position].color - 1]
                        }
                        helper.getView<TextView>(R.id.tv_price).text = "${worth}w"
                        helper.getView<TextView>(R.id.tv_price).setTextColor(context.resources.getColor(R.color.color_4F4E93))
                    }
                } else {
                    helper.getView<TextView>(R.id.tv_price).text = "0"
                    helper.getView<TextView>(R.id.tv_price).setTextColor(context.resources.getColor(R.color.color_4F4E93))
                }

                helper.getView<RecyclerView>(R.id.rv_star).adapter =
                    object : BaseQuickAdapter<Int, BaseViewHolder>(
                        R.layout.item_settle_star,
                        resultsStar
                    ) {
                        override fun convert(hodel: BaseViewHolder, item: Int) {
                            hodel.getView<ImageView>(R.id.iv_star).setImageResource(item)
                        }
                    }
                // The star area is shown only when GameData.endGameCount is 6, the same condition
                // initEasyView uses.
                helper.getView<RecyclerView>(R.id.rl_star).setVisible(GameData.endGameCount == 6)

                // Always five slots, because initView pads each color list with empty ids. An
                // empty id shows the placeholder card image, and any other id shows that card's
                // picture.
                helper.getView<RecyclerView>(R.id.rv_win_card).adapter =
                    object : BaseQuickAdapter<String, BaseViewHolder>(
                        R.layout.item_settle_card,
                        cardsName[color]
                    ) {
                        override fun convert(hodel: BaseViewHolder, cardId: String) {
                            if (cardId == "") {
                                hodel.getView<ImageView>(R.id.iv_card).setImageResource(R.mipmap.ic_xuxian_card)
                            } else {
                                hodel.getView<ImageView>(R.id.iv_card).setImageResource(
                                    CardsUtil.getCardImgById(
                                        context,
                                        cardId
                                    )
                                )
                            }
                        }
                    }
            }
        }
    }

    /**
     * Toggles the start-count label and the loan, dark and interest rows, all on the same
     * condition, GameData.endGameCount == 6.
     */
    @SuppressLint("SetTextI18n")
    fun initEasyView() {
        binding.tvStartNum.setVisible(GameData.endGameCount == 6)
        binding.llDaikuan.setInVisible(GameData.endGameCount == 6)
        binding.llDark.setInVisible(GameData.endGameCount == 6)
        binding.llLixi.setInVisible(GameData.endGameCount == 6)
    }

    /**
     * Must be called before showDialog, because binding and mModel are lateinit and initView reads
     * binding.
     */
    fun initLayout(): ViewBinding {
        binding = DialogGuideSettleBinding.inflate(LayoutInflater.from(context))
        mModel = this@GuideSettleDialog.model
        return binding
    }

    var countDownTime = 0
    @SuppressLint("SetTextI18n")
    fun initView() {
        initEasyView()

        // For example, a model.duration of 30 gives 20.
        countDownTime = model.duration - 10

        // Audience members see the settlement of the player they are watching; others see their
        // own. model.scores must contain an entry for that user, or the !! on the next lines
        // throws.
        val targetUserId = if (GameData.isAudience) GameData.lookUserId else UserUtil.mUserInfo!!.user_id
        val scoreInfo = model.scores.firstOrNull { it.userId == targetUserId }


        binding.tvWinsPrice.text = "${scoreInfo?.incrFunds}w"
        // Deductions are shown with a minus sign, except that zero is shown as plain "0w".
        binding.tvFakePrice.text = if (scoreInfo!!.deductionFunds == 0) "0w" else "-${scoreInfo.deductionFunds}w"
        binding.tvLonePrice.text = if (scoreInfo.loanFunds == 0) "0w" else "-${scoreInfo.loanFunds}w"
        binding.tvLixiPrice.text = if (scoreInfo.interest == 0) "0w" else "-${scoreInfo.interest}w"

        // The net total is income minus loan, interest and deduction. For example, 510 - 0 - 0 -
        // 120 gives "390w".
        binding.tvEndPrice.text =
            "${scoreInfo.incrFunds - scoreInfo.loanFunds - scoreInfo.interest - scoreInfo.deductionFunds}w" //合计

        // Builds a 5 by 5 grid of empty slots, one row of five per card color, which setKeyAdapter
        // fills into the card thumbnails.
        val keys = ArrayList<MutableList<String>>()
        for (i in 0..4) {
            val values = ArrayList<String>()
            for (j in 0..4) {
                values += ""
            }
            keys.add(values)
        }

        // Each reward card goes into the first empty slot of its color's row, so cards keep their
        // order within a color. A sixth card of the same color finds no empty slot and is left
        // out. The card's color must be 1 to 5 to index keys.
        val winCardsList = scoreInfo.rewardBrands
        for (i in winCardsList.indices) {
            val typeIndex = CardsUtil.getGuideCardInfoById(context,winCardsList[i]).color - 1
            for (j in 0 until keys[typeIndex].size) {
                if (keys[typeIndex][j] == "") {
                    keys[typeIndex][j] = winCardsList[i]
                    break
                }
            }
        }
        setKeyAdapter(keys)
    }

    fun initClick() {

    }

    /**
     * call(false, 0) fires at once, while the 500 ms wait lets the exit animation from
     * playAnimations(false) finish before the views are cleared and the panel is taken out of
     * parentLayout.
     */
    fun removeSelf() {
        playAnimations(false)
        isShow = false

        Handler().postDelayed({
            this.removeAllViews()
            this.clearAnimation()
            this.setVisible(false)
            parentLayout.removeView(this)
        }, 500)
        call(false,0)
    }

    /**
     * Set by the card adapter as rows are bound, in display order. The guide chains use them as
     * tip anchors.
     */
    var viewFirst: View? = null
    var viewSecond: View? = null
    var viewThird: View? = null
    var viewForth: View? = null
    var viewFifth: View? = null

    /**
     * Requires the card adapter to be set, which initView does; it jumps to the last row so the
     * fifth row is on screen.
     */
    fun scrollToBottom() {
        binding.rvCard.scrollToPosition(binding.rvCard.adapter?.itemCount!!.minus(1))
    }

    /**
     * Fills the views, then attaches this panel to parentLayout. It fills the parent with an 80 dp
     * bottom margin. The two-second delay on mHandler lets the list bind its rows, which sets
     * viewFirst and the others, before a tip chain starts.
     */
    fun showDialog() {
        initView()
        initClick()
        this.addView(binding.root)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            bottomMargin = DensityUtil.dp2px(80f)
            gravity = Gravity.CENTER
        }
        this.layoutParams = params
        this.elevation = 0f

        parentLayout.addView(this)

        playAnimations(true)
        isShow = true

        mHandler.postDelayed({
            when (mGuideType?.type) {
                8 -> {
                    showGuideSettlement(mHandler)
                }
                6 -> {
                    showGuideValue(mHandler)
                }
                7 -> {
                    showGuideValue2(remindText, myContext, mHandler)
                }
            }
        }, 2000)
    }

    /**
     * Each tip opens only when the previous one is clicked. The order is rows one to four, a
     * scroll to the bottom, row five, then the total, dark and final-result areas, and finally
     * removeSelf after 500 ms. The numbers in the tip texts are fixed strings, not values computed
     * from model.
     */
    fun showGuideSettlement(handler: Handler) {
        viewFirst?.post {
            GuideUtil.showGuide(viewFirst!!, myContext, GuideTipsComponent(
                0,
                "我们买到1张红色卡牌，星星总计3颗，红色价值为30w，所以本回合通过红色卡牌赚取的财富为：90W=3*30w",
                -10, 0, 3, 16,
                m_layout = GuideTipsComponent.FINGER_ORIENTATiON.LEFT,
                fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.LEFT
            ),true, click = {
                GuideUtil.showGuide(viewSecond!!, myContext, GuideTipsComponent(
                    0,
                    "我们买到2张蓝色卡牌，星星总计7颗，蓝色价值为60w，所以本回合通过蓝色卡牌赚取的财富为：420W=7*60W",
                    -10, 0, 3, 16,
                    m_layout = GuideTipsComponent.FINGER_ORIENTATiON.LEFT,
                    fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.LEFT
                ),true, click = {
                    GuideUtil.showGuide(viewThird!!, myContext, GuideTipsComponent(
                        0,
                        "我们手中黄色卡牌为赝品，星星总计4颗，黄色累计价值30w。所以本回合因为赝品黄色卡牌导致我们亏损：120W=4*30w",
                        -10, 0, 3, 16,
                        m_layout = GuideTipsComponent.FINGER_ORIENTATiON.LEFT,
                        fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.LEFT
                    ),true, click = {
                        GuideUtil.showGuide(viewForth!!, myContext, GuideTipsComponent(
                            0,
                            "绿色第四名，本回合将不进行结算，没有价值",
                            -10, -10, 3, 16
                        ),true, click = {
                            scrollToBottom()

                            handler.postDelayed({
                                // Runs 600 ms after scrollToBottom, so the fifth row has been
                                // scrolled on screen before the tip is placed on it.
                                GuideUtil.showGuide(viewFifth!!, myContext, GuideTipsComponent(
                                    0,
                                    "黑色第五名，本回合将不进行结算，没有价值",
                                    -10, -30, 3, 16
                                ),true, click = {
                                    GuideUtil.showGuide(binding.llTotal, myContext, GuideTipsComponent(
                                        1,
                                        "本回合我们赚取的财富总值为：510w=90w+420w",
                                        0, 0, 4, 16,
                                        m_layout = GuideTipsComponent.FINGER_ORIENTATiON.UP,
                                        fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.UP
                                    ),true, click = {
                                        GuideUtil.showGuide(binding.llDark, myContext, GuideTipsComponent(
                                            1,
                                            "本回合我们亏损的财富总值为：-120w",
                                            0, 0, 4, 16,
                                            m_layout = GuideTipsComponent.FINGER_ORIENTATiON.UP,
                                            fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.UP
                                        ),true, click = {
                                            GuideUtil.showGuide(binding.llFinally, myContext, GuideTipsComponent(
                                                1,
                                                "这是这回合的最终结算信息：390w=510-120",
                                                0, 0, 2, 16
                                            ),true, click = {
                                                Handler().postDelayed({
                                                    removeSelf()
                                                }, 500)
                                            })
                                        })
                                    })
                                })
                            }, 600)
                        })
                    })
                })
            })
        }
    }

    /**
     * Highlights the first two rows together in one tip, then the fifth row, then the final-result
     * area, and after one more click waits 500 ms and removes the panel.
     */
    fun showGuideValue(handler: Handler) {
        viewFirst?.post {
            GuideUtil.showGuideOther(
                viewFirst!!, mutableListOf(viewSecond!!),
                myContext, GuideTipsComponent(
                    0,
                    "卡牌价值计算公式：购买的卡牌数量*对应累计价值(仅上榜卡牌-前三名参与计算)\n" +
                            "红色卡牌：3*30W=90W\n" +
                            "蓝色卡牌：1*20W=20W\n" +
                            "绿色卡牌：0*10W=0W",
                    0, 0, 3, 16,
                    m_layout = GuideTipsComponent.FINGER_ORIENTATiON.UP,
                    fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.UP
                ), true, {
                    GuideUtil.showGuide(
                        viewFifth!!, myContext, GuideTipsComponent(
                            0, "未上榜卡牌不计算价值\n黑色卡牌：0\n黄色卡牌：0",
                            0, -40, 3, 16
                        ), true, click = {
                            GuideUtil.showGuide(binding.llFinally, myContext, GuideTipsComponent(
                                1, "本回合最终收入为所有卡牌价值总和\n90W+20W+0W+0W+0W=110W",
                                0, 0, 2, 16
                            ), true, click = {
                                Handler().postDelayed({
                                    removeSelf()
                                }, 500)
                            })
                        }
                    )
                }
            )
        }
    }

    /**
     * Follows the same first two steps as showGuideValue, but its last tip is anchored on
     * remindText in the given activity. That tip's click removes the panel at once, without the
     * 500 ms wait.
     */
    fun showGuideValue2(remindText: TextView, activity: Activity, handler: Handler) {
        viewFirst?.post {
            GuideUtil.showGuideOther(
                viewFirst!!, mutableListOf(viewSecond!!),
                myContext, GuideTipsComponent(
                    0,
                    "卡牌价值计算公式：购买的卡牌数量*对应累计价值(仅上榜卡牌参与计算)\n" +
                            "黄色卡牌：3*90W=270W\n" +
                            "黑色卡牌：1*60W=60W\n" +
                            "绿色卡牌：0*10W=0W",
                    0, 0, 3, 16
                ), true, {
                    GuideUtil.showGuide(
                        viewFifth!!, myContext, GuideTipsComponent(
                            0, "本回合未上榜卡牌不计算价值\n蓝色卡牌：0\n红色卡牌：0",
                            0, -40, 3, 16
                        ), true, click = {
                            GuideUtil.showGuide(remindText, activity, GuideTipsComponent(
                                0, "现在全部四回合已经全部完成，整局游戏正式结束",
                                0, 0, 5, 32
                            ), true, click = {
                                removeSelf()
                            })
                        }
                    )
                }
            )
        }
    }
}
