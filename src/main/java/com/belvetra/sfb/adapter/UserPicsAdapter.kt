/*
 * Feeds a banner carousel with user pictures. onCreateHolder builds a bare ImageView that fills
 * the banner, and onBindView loads each model's URL into it. The view is tinted only when the
 * picture is flagged as blurred.
 */
package com.belvetra.sfb.adapter

import android.annotation.SuppressLint
import android.graphics.LightingColorFilter
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvetra.lib.load
import com.belvetra.mike.api.bean.user.UserPicModel
import com.youth.banner.adapter.BannerAdapter

class UserPicsAdapter(mList: List<UserPicModel>) :
    BannerAdapter<UserPicModel, UserPicsAdapter.BannerViewHolder>(mList) {

    @SuppressLint("ResourceAsColor")
    override fun onBindView(
        holder: BannerViewHolder?,
        model: UserPicModel?,
        position: Int,
        size: Int
    ) {
        // Both arguments are asserted non-null, so a null holder or model throws
        // NullPointerException here.
        holder!!
        model!!
        holder.imageView.load(model.url, isBlur = model.isBlur)
        if (model.isBlur) {
            // Tint blurred pictures with a light grey overlay
            holder.imageView.setColorFilter(
                LightingColorFilter(
                    15395562,
                    1
                )
            )
        } else {
            // Holders are recycled, so without this a view that last showed a blurred picture
            // would keep its tint.
            holder.imageView.clearColorFilter()
        }
        holder.imageView.setOnClickListener { }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Cropping makes every picture fill the banner whatever its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    inner class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)

}
