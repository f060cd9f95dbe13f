/*
 * Builds a guide view showing a title, a content line and a list of rewards, and returns fixed
 * placement values (anchor, fit position, x and y offsets) through the GuideComponent getters. The
 * constructor copies the given rewards into a private list, which getView hands to a list adapter
 * that fills one row per reward with its picture and a "name x count" line. mBinding is set only
 * inside getView, so nothing may read it before getView has run once.
 */
package com.belvetra.sfb.activity.guide.component

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.load
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.guide.Reward
import com.belvetra.sfb.databinding.ViewGuideRewardBinding
import com.belvetra.sfb.view.guide.GuideComponent

class GuideRewardComponent(title: String, content: String, rewardList: List<Reward>,
                           private var xOffset: Int = 0,
                           private var yOffset: Int = 0,
                           private var mAnchor: Int = 2,
                           private var mFit: Int = 16,
                           private var mCallback: (() -> Unit)? = null) : GuideComponent {

    /**
     * Filled once in init, so adding or removing items in the caller's list afterwards does not
     * change the rows shown.
     */
    private val mRewardList: MutableList<Reward> = ArrayList()
    private lateinit var mBinding: ViewGuideRewardBinding
    private var mTitle: String? = title
    private var mContent: String? = content

    init {
        mRewardList.addAll(rewardList)
    }

    override fun getView(inflater: LayoutInflater?): View {
        // The parameter is nullable but is force-unwrapped here, so a null inflater throws.
        mBinding = ViewGuideRewardBinding.inflate(inflater!!)
        mBinding.txvTitle.text = mTitle
        mBinding.txvContent.text = mContent

        val adapter = object :
            BaseQuickAdapter<Reward, BaseViewHolder>(R.layout.item_guide_reward, mRewardList) {
            override fun convert(holder: BaseViewHolder, item: Reward?) {
                holder.getView<ImageView>(R.id.img_title).load(item?.goods_pic_url)
                // Example: goods_name "Gem" and goods_num 3 give "Gem x 3"; a null item shows
                // "null x null".
                holder.getView<TextView>(R.id.txv_content).setText("${item?.goods_name} x ${item?.goods_num}")
            }
        }
        mBinding.recyclerView.adapter = adapter
        return mBinding.root
    }

    override fun getAnchor(): Int {
        return mAnchor
    }

    override fun getFitPosition(): Int {
        return mFit
    }

    override fun getXOffset(): Int {
        return xOffset
    }

    override fun getYOffset(): Int {
        return yOffset
    }

    override fun stopPagAnim() {
    }
}
