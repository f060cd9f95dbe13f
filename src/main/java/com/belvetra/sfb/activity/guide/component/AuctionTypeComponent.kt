/*
 * A tutorial bubble that names an auction type, fixed at anchor 5 and fit position 32 with no
 * offset. getView inflates guide_auction_type and picks its icon and label from the name. Each of
 * the five known auction names gets its own icon and shows the name unchanged. Any other name
 * hides the icon and shows either a fixed title, when the name contains one of three fragments, or
 * the name itself.
 */
package com.belvetra.sfb.activity.guide.component

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.view.guide.GuideComponent

/**
 * @Description : 拍卖类型
 */
class AuctionTypeComponent(mType: Int, name: String) : GuideComponent {
    override fun getAnchor(): Int = 5

    override fun getFitPosition(): Int = 32

    override fun getXOffset(): Int = 0

    override fun getYOffset(): Int = 0

    private var mType = -1

    private val mName: String

    init {
        this.mType = mType
        mName = name
    }

    override fun getView(inflater: LayoutInflater): View {
        val view: View = inflater.inflate(R.layout.guide_auction_type, null, false)
        view.setPadding(20, 20, 20, 20)
        var  imgIcon=R.mipmap.ic_auction_pricing
        var  stringResult=""
         if (mName =="定价拍卖") {//定价
             imgIcon = R.mipmap.ic_auction_pricing
             stringResult="定价拍卖"
         } else if (mName =="一轮拍卖") {
             imgIcon = R.mipmap.ic_auction_once
             stringResult="一轮拍卖"
        } else if (mName =="公开拍卖") {
             imgIcon = R.mipmap.ic_auction_public
             stringResult="公开拍卖"
        } else if (mName =="暗标拍卖") {
             imgIcon = R.mipmap.ic_auction_dark
             stringResult="暗标拍卖"
        }else if (mName =="联合拍卖") {
             imgIcon = R.mipmap.ic_auction_union
             stringResult="联合拍卖"
        }else{
             // The icon is hidden before the label is chosen, so names that are not auction types
             // show only text.
             val temImgIcon:View = view.findViewById(R.id.img_icon)
             temImgIcon.setVisible(false)
             // These are substring checks tried in order, so a name holding more than one fragment
             // takes the first match.
             if (mName.contains("特色玩法")){
                 stringResult=
                     "决战苏富比的特有玩法"
            }else if (mName.contains("计算卡牌价值2")){
                 stringResult=
                     "如何计算卡牌价值2"
            }else if (mName.contains("计算卡牌价值1")){
                 stringResult=
                     "如何计算卡牌价值1"
             }else{
                 // An empty name lands here and leaves the text view empty.
                 stringResult=mName
             }

        }
        val imageView = view.findViewById<ImageView>(R.id.img_icon)
        imageView.setImageResource(imgIcon) // 设置资源图像

        val textView: TextView = view.findViewById(R.id.txv_content)
            textView.text=stringResult

        return view
    }

    /**
     * This bubble starts no PAG animation, so there is nothing to stop.
     */
    override fun stopPagAnim() {

    }
}
