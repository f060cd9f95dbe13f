/*
 * Builds one row of an arena game-over ranking from a GmSothebysEndInfoModel. Everything is filled
 * in once from the init block through initView, so assigning gameId, position or item afterwards
 * does not change what is shown. The row shows a rank badge, avatar and nickname, a signed coin
 * settlement, a win-status note, funds, score and, for long hosting, a hosted-minutes note.
 */
package com.belvetra.sfb.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysEndInfoModel
import com.belvetra.lib.load
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ItemArenaGameOverBinding
import com.belvetra.sfb.util.CoinUtil
import com.belvetra.sfb.util.SexUtil
import java.math.RoundingMode
import java.text.DecimalFormat
import logging.LogUtils
import util.DensityUtil

@SuppressLint("ViewConstructor")
class ItemArenaGameOverView(context: Context,gameId:String,position: Int,item: GmSothebysEndInfoModel):FrameLayout(context) {

    private lateinit var mBinding: ItemArenaGameOverBinding
    var gameId = gameId
    var position = position
    var item = item
    init {
        mBinding = ItemArenaGameOverBinding.inflate(LayoutInflater.from(context),this,true)
        // Full parent width and content height, with a 4dp gap above each row.
        layoutParams = LayoutParams(-1,-2).apply {
            topMargin = DensityUtil.dp2px(4f)
        }
        initView()
    }

    /**
     * 一万以下直接显示，一万及以上以“万”为单位，最多保留两位小数
     */
    private fun getSfb(i: Int): String {
        val value = Math.abs(i)
        val decimalFormat = DecimalFormat("#.##")
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        // Below 10000 the number is shown as it is; 12345 becomes +1.23万 after HALF_UP rounding to
        // two decimals.
        return if (value < 10000) "${splitChar(i)}$i"
        else "${splitChar(i)}${decimalFormat.format(value / 10000f)}万"
    }


    private fun initView() {
        // The first three positions show an image badge and no number. From position 3 on, the
        // badge shows position + 1, so position 3 reads 4. Only the first row gets the gold card.
        when(position) {
            0 -> {
                mBinding.rankText.background = resources.getDrawable(R.mipmap.iv_rank_1)
                mBinding.rankText.text = ""
                mBinding.rankCard.setCardBackgroundColor(Color.parseColor("#FFD058"))
            }

            1 -> {
                mBinding.rankText.background = resources.getDrawable(R.mipmap.iv_rank_2)
                mBinding.rankText.text = ""
                mBinding.rankCard.setCardBackgroundColor(Color.parseColor("#ffe1e2ff"))
            }

            2 -> {
                mBinding.rankText.background = resources.getDrawable(R.mipmap.iv_rank_3)
                mBinding.rankText.text = ""
                mBinding.rankCard.setCardBackgroundColor(Color.parseColor("#ffe1e2ff"))
            }

            else -> {
                mBinding.rankText.background = resources.getDrawable(R.drawable.bg_a2_6958ff_r14_a20)
                mBinding.rankText.text = "${position+1}"
                mBinding.rankCard.setCardBackgroundColor(Color.parseColor("#ffe1e2ff"))
            }
        }

        mBinding.avatarImage.load(item.avatar,14,isCircle = true,placeholder = R.mipmap.head_avator_1)
        mBinding.numText.text = "${item.rank}"
        mBinding.nickText.text = "${item.nickName}"
        mBinding.sexImage.load(SexUtil.getSexLogo1(item.gender))
        // A negative settlement turns sfbText red and gets a leading minus, with CoinUtil given
        // the absolute value; zero counts as a gain and shows a plus.
        val tempStr = when {
            item.settleGoldCoin < 0 -> {
                mBinding.sfbText.setTextColor(resources.getColor(R.color.text_ff6d7b))
                "-"
            }
            else -> "+"
        }
        val sfbStr = tempStr + CoinUtil.parseCoinValue(Math.abs(item.settleGoldCoin))
        LogUtils.l("苏富币 $sfbStr")
        mBinding.sfbText.text = sfbStr
        // Only statuses 1 and 2 reveal sfbDescText; any other value leaves it as the layout sets
        // it.
        when (item.winStatus) {
            //输光了
            1 -> {
                mBinding.sfbDescText.setVisible(true)
                mBinding.sfbDescText.setTextColor(resources.getColor(R.color.text_ff6d7b))
                mBinding.sfbDescText.text = "输光了"
            }
            //封顶
            2 -> {
                mBinding.sfbDescText.setVisible(true)
                mBinding.sfbDescText.text = "封顶"
            }
        }

        // Negative funds read as 破产; otherwise the value is followed by w.
        mBinding.priceText.text = if (item.funds < 0) "破产" else "${item.funds}w"
        // Zero and positive scores get an explicit plus and black text; negative ones keep the
        // minus sign from the number itself and turn red.
        mBinding.scoreText.text = if (item.recordScores >= 0) "+${item.recordScores}" else "${item.recordScores}"
        if (item.recordScores >= 0) {
            mBinding.scoreText.setTextColor(Color.BLACK)
        } else {
            mBinding.scoreText.setTextColor(resources.getColor(R.color.text_ff6d7b))
        }

        mBinding.gameOverHostDesc.setVisible(item.sumHostTime > 600)
        // Minutes are the whole-number quotient of sumHostTime by 60, with a floor of 1; 750 gives
        // 12. The note is only visible above 600, where the quotient is already at least 10.
        mBinding.gameOverHostDesc.text = "(托管${if (item.sumHostTime / 60 > 0 ) item.sumHostTime / 60 else 1}分钟)"


    }

    private fun splitChar(i: Int): String {
        return when {
            i >= 0 -> {
                "+"
            }
            else -> {
                // A negative input also recolours sfbText and sfbDescText red as a side effect, so
                // calling getSfb changes the styling of the row.
                mBinding.sfbText.setTextColor(resources.getColor(R.color.text_ff6d7b))
                mBinding.sfbDescText.setTextColor(resources.getColor(R.color.text_ff6d7b))
                ""
            }
        }
    }

}
