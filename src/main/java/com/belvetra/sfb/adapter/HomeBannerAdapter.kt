/*
 * Supplies the pages of a banner carousel, one per BannerModel handed to the base adapter.
 * onCreateHolder builds a bare image view filling the page. onBindView loads the model's image
 * into that view and sends taps to the jump handler, using the context kept from the constructor.
 */
package com.belvetra.sfb.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.PushJumpHandler
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.toJson
import com.belvetra.mike.api.bean.home.BannerModel
import com.belvetra.sfb.widget.AlphaImageView
import com.youth.banner.adapter.BannerAdapter
import util.DensityUtil

class HomeBannerAdapter(mContext: Context, mList: List<BannerModel>) :
    BannerAdapter<BannerModel, HomeBannerAdapter.BannerViewHolder>(mList) {

    var context: Context = mContext

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = AlphaImageView(parent.context).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
            // The view gets 5dp of padding on every side, converted to pixels, so the image sits
            // inset inside the page.
            setPadding(DensityUtil.dp2px(5f), DensityUtil.dp2px(5f), DensityUtil.dp2px(5f), DensityUtil.dp2px(5f))
        }

        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder?, model: BannerModel?, position: Int, size: Int) {
        // Both arguments are forced non-null, so a null holder or model throws here; the second
        // load argument is 8dp in pixels.
        holder!!.imageView.load(model!!.url, DensityUtil.dp2px(8f))
        holder.imageView.setOnClickDelay {
            // Only a jumpStatus of 1 makes a tap act, and the whole model is serialized to JSON
            // for the handler.
            if (model.jumpStatus == 1) {
                PushJumpHandler().handlePushJump(context, model.toJson())
            }
        }
    }

    inner class BannerViewHolder(var imageView: AlphaImageView) :
        RecyclerView.ViewHolder(imageView)
}
