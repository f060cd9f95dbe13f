/*
 * Renders the message list of a script room, mapping each item type to a row layout and filling
 * each row from the message model's prepared span text. convert chooses a branch by the model's
 * class. Chat rows also look at the previous item to set their spacing, and recommend-script rows
 * forward link taps to the listener given to setOnEventListener. Gift rows download the gift icon,
 * draw a small icon-and-count view into a bitmap with getViewBitmap and splice that bitmap into
 * the message text as an image span.
 */
package com.belvetra.sfb.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belvetra.lib.adapter.basequickadapter.BaseMultiItemQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.view.CenterImageSpan
import com.belvetra.sfb.R
import com.belvetra.sfb.util.BaseRoomMsgModel
import com.belvetra.sfb.util.BasicMsgChatModel
import com.belvetra.sfb.util.RoomMsgChatModel
import com.belvetra.sfb.util.RoomMsgOwnerChangeModel
import com.belvetra.sfb.util.RoomMsgOwnerSelScriptModel
import com.belvetra.sfb.util.RoomMsgRecommendScriptModel
import com.belvetra.sfb.util.RoomMsgRoleSwitchModel
import com.belvetra.sfb.util.RoomMsgSetHostCoin
import com.belvetra.sfb.util.RoomMsgSetting
import com.belvetra.sfb.util.RoomMsgTipModel
import com.belvetra.sfb.util.RoomMsgToBeHost
import com.belvetra.sfb.util.RoomMsgUserJoinOrLeaveModel
import com.belvetra.sfb.util.RoomMsgUserSelRoleModel
import com.belvetra.sfb.util.ScriptRoomGiftMsg
import util.DensityUtil
import java.io.File
import java.util.regex.Pattern

class RoomMsgAdapter : BaseMultiItemQuickAdapter<BaseRoomMsgModel, BaseViewHolder>() {

    /**
     * Registers the layout inflated for each item type number; types 4, 16, 17 and 18 all share
     * the select-role layout, and the gift row uses the negative type -9.
     */
    init {
        addItemType(1, R.layout.item_script_room_msg_chat)
        addItemType(2, R.layout.item_script_room_msg_tip)
        addItemType(3, R.layout.item_script_room_msg_user_join)
        addItemType(4, R.layout.item_script_room_msg_user_sel_role)
        addItemType(16, R.layout.item_script_room_msg_user_sel_role)
        addItemType(17, R.layout.item_script_room_msg_user_sel_role)
        addItemType(18, R.layout.item_script_room_msg_user_sel_role)
        addItemType(5, R.layout.item_script_room_msg_owner_sel_script)
        addItemType(6, R.layout.item_script_room_msg_user_switch_role)
        addItemType(7, R.layout.item_script_room_msg_owner_change)
        addItemType(8, R.layout.item_script_room_msg_recommend_script)
        addItemType(-9, R.layout.item_script_room_msg_gift_send)
    }

    /**
     * Returns true only for a BasicMsgChatModel whose dress_chat_pop is non-empty; any other
     * model, or an empty dress_chat_pop, gives false. convert applies it to the row above a basic
     * chat row to pick that row's top margin.
     */
    private fun isChatModelAndNoDressUp(baseModel: BaseRoomMsgModel): Boolean {
        if (baseModel is BasicMsgChatModel) {
            if (baseModel.dress_chat_pop.isNotEmpty()) {
                return true
            }
        }
        return false
    }



    /**
     * Receives the script string carried by a tapped link in a recommend-script row.
     */
    interface OnEventListener {
        fun onScriptClick(script: String)
    }

    /**
     * Stays null until setOnEventListener is called; script taps before then are dropped by the
     * safe call in convert.
     */
    private var mOnEventListener: OnEventListener? = null

    fun setOnEventListener(listener: OnEventListener) {
        this.mOnEventListener = listener
    }

    /**
     * Fills a recycled row for one message. Branches are tested in order on the model's runtime
     * class and the first match wins, so RoomMsgChatModel is handled by its own branch even if it
     * would also match a later one. A model of any other class leaves the row's views as they
     * were.
     */
    override fun convert(helper: BaseViewHolder, data: BaseRoomMsgModel) {
        when (data) {
            is RoomMsgChatModel -> {
                (helper.getView<TextView>(R.id.tv_content).layoutParams as FrameLayout.LayoutParams).leftMargin =
                    DensityUtil.dp2px(12f)
                (helper.getView<TextView>(R.id.tv_content).layoutParams as FrameLayout.LayoutParams).rightMargin =
                    DensityUtil.dp2px(12f)
                (helper.getView<TextView>(R.id.tv_content).layoutParams as FrameLayout.LayoutParams).topMargin =
                    DensityUtil.dp2px(6f)
                (helper.getView<TextView>(R.id.tv_content).layoutParams as FrameLayout.LayoutParams).bottomMargin =
                    DensityUtil.dp2px(6f)
                // The plain chat row spaces its text with 12dp side margins and 6dp top and bottom
                // margins, and draws no bubble background.
                helper.getView<FrameLayout>(R.id.fl_chat).background =
                    null
                helper.getView<TextView>(R.id.tv_content).text =
                    data.spanContent
            }
            is BasicMsgChatModel -> {
                (helper.getView<TextView>(R.id.tv_content).layoutParams as FrameLayout.LayoutParams).leftMargin =
                    DensityUtil.dp2px(12f)
                (helper.getView<TextView>(R.id.tv_content).layoutParams as FrameLayout.LayoutParams).rightMargin =
                    DensityUtil.dp2px(12f)
                (helper.getView<TextView>(R.id.tv_content).layoutParams as FrameLayout.LayoutParams).topMargin =
                    DensityUtil.dp2px(6f)
                (helper.getView<TextView>(R.id.tv_content).layoutParams as FrameLayout.LayoutParams).bottomMargin =
                    DensityUtil.dp2px(6f)
                // Basic chat text is fixed at 13sp and, unlike the plain chat row, gets a bubble
                // background and link handling.
                helper.getView<TextView>(R.id.tv_content).textSize = 13f
                helper.getView<TextView>(R.id.tv_content).let {
                    helper.getView<FrameLayout>(R.id.fl_chat).background =
                        null
                    // LinkMovementMethod lets clickable spans inside spanContent receive taps.
                    it.movementMethod = LinkMovementMethod.getInstance()
                    it.text = data.spanContent
                }

                helper.getView<FrameLayout>(R.id.fl_chat).background =
                    null

                // The spacing depends on the row above: after a model for which
                // isChatModelAndNoDressUp is true the top margin is 0dp, otherwise top and bottom
                // are both 4dp. The row at position 0 skips this and keeps whatever margins its
                // view already has.
                if (helper.layoutPosition > 0) {
                    // this.data is the adapter's item list, not the convert parameter named data,
                    // which shadows it.
                    val before = this.data[helper.layoutPosition - 1]
                    if (isChatModelAndNoDressUp(before)) {
                        (helper.getView<FrameLayout>(R.id.fl_chat).layoutParams as RecyclerView.LayoutParams).topMargin =
                            DensityUtil.dp2px(0f)
                    } else {
                        (helper.getView<FrameLayout>(R.id.fl_chat).layoutParams as RecyclerView.LayoutParams).topMargin =
                            DensityUtil.dp2px(4f)
                        (helper.getView<FrameLayout>(R.id.fl_chat).layoutParams as RecyclerView.LayoutParams).bottomMargin =
                            DensityUtil.dp2px(4f)
                    }
                }
                // This rounded drawable is the background the row ends up with, since it is set
                // after the earlier null assignments.
                helper.getView<FrameLayout>(R.id.fl_chat)
                    .setBackgroundResource(R.drawable.bg_a1_43495b_transparent_20_r8)
            }
            is RoomMsgTipModel -> {
                // Tip rows, and likewise the join/leave, role, script and owner rows below, only
                // show the model's prepared span text.
                helper.getView<TextView>(R.id.tv_content).text =
                    data.spanContent
            }
            is RoomMsgUserJoinOrLeaveModel -> {
                helper.getView<TextView>(R.id.tv_content).text =
                    data.spanContent
            }
            is RoomMsgUserSelRoleModel -> {
                helper.getView<TextView>(R.id.tv_content).text =
                    data.spanContent
            }
            is RoomMsgOwnerSelScriptModel -> {
                helper.getView<TextView>(R.id.tv_content).text =
                    data.spanContent
            }
            is RoomMsgRoleSwitchModel -> {
                helper.getView<TextView>(R.id.tv_content).text =
                    data.spanContent
            }
            is RoomMsgOwnerChangeModel -> {
                helper.getView<TextView>(R.id.tv_content).text =
                    data.spanContent
            }
            is RoomMsgRecommendScriptModel -> {
                helper.getView<TextView>(R.id.tv_content).let {
                    // The click callback is registered again on every bind, so it always reaches
                    // the current mOnEventListener. Inside the lambda, it is the script string,
                    // while the outer it is the TextView.
                    data.setOnClickScript {
                        mOnEventListener?.onScriptClick(it)
                    }
                    it.movementMethod = LinkMovementMethod.getInstance()
                    it.text = data.spanContent
                }
            }
            is ScriptRoomGiftMsg -> {
                // Tags the row with the model it is bound to, so the asynchronous download
                // callback below can tell whether the row still shows this same message.
                helper.itemView.setTag(R.id.li_gift_layout, data)
                // Glide downloads the icon to a File, and preload() starts the request without a
                // target view. Both listener methods return false, so Glide's own handling
                // continues after them.
                Glide.with(helper.itemView.context).download(data.param?.giftIconUrl).addListener(
                        object : RequestListener<File> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<File>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                            override fun onResourceReady(
                                resource: File?,
                                model: Any?,
                                target: Target<File>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // If the row has been rebound to another message in the meantime,
                                // its tag is a different object, and this late result is ignored
                                // through the identity comparison.
                                if (helper.itemView.getTag(R.id.li_gift_layout) !== data) {
                                    return false
                                }
                                // The count label reads, for example, "x3"; a null param or count
                                // yields "xnull", whose length also feeds the width below.
                                helper.getView<TextView>(R.id.tv_gift_count).text =
                                    "x${data.param?.giftCount}"
                                // The downloaded file is shown through a file Uri inside the gift
                                // layout, which is then drawn into a bitmap.
                                helper.getView<ImageView>(R.id.svg_gift_animate)
                                    .setImageURI(Uri.fromFile(resource))

                                // 绘制图文混排
                                val bitmap = getViewBitmap(
                                    helper.getView<LinearLayout>(R.id.li_gift_layout),
                                    DensityUtil.sp2px(12f * helper.getView<TextView>(R.id.tv_gift_count).text.length) + DensityUtil.dp2px(
                                        30f
                                    ),
                                    DensityUtil.dp2px(30f)
                                )
                                // The bitmap and the drawable bounds share one size: width
                                // sp2px(12 × label length) + dp2px(30) and height dp2px(30). For
                                // example, "x3" has length 2, so the width is sp2px(24) +
                                // dp2px(30).
                                val drawable: Drawable = BitmapDrawable(bitmap)
                                drawable.bounds.set(
                                    0,
                                    0,
                                    DensityUtil.sp2px(12f * helper.getView<TextView>(R.id.tv_gift_count).text.length) + DensityUtil.dp2px(
                                        30f
                                    ),
                                    DensityUtil.dp2px(30f)
                                )

                                val imageSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    CenterImageSpan(drawable)
                                } else {
                                    CenterImageSpan(drawable)
                                }

                                // The image span covers only the first occurrence of the literal
                                // text "img" in spanContent; if there is none, the text is shown
                                // without the icon.
                                val builder = SpannableStringBuilder(data.spanContent)
                                val a = "img"
                                val regexA = Pattern.compile(a)
                                val matcherA = regexA.matcher(data.spanContent)
                                if (matcherA.find()) {
                                    builder.setSpan(
                                        imageSpan,
                                        matcherA.start(),
                                        matcherA.end(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }

                                // In this branch tv_content gets its text only here, after the
                                // icon has arrived; when loading fails, this branch never sets it.
                                helper.getView<TextView>(R.id.tv_content).text =
                                    builder
                                return false
                            }

                        }
                    ).preload()
            }
            is RoomMsgSetHostCoin -> {
                // Host coin, become-host and setting rows, like the plain rows above, only show
                // spanContent.
                helper.getView<TextView>(R.id.tv_content).text =
                    data.spanContent
            }
            is RoomMsgToBeHost -> {
                helper.getView<TextView>(R.id.tv_content).text =
                    data.spanContent
            }
            is RoomMsgSetting -> {
                helper.getView<TextView>(R.id.tv_content).text =
                    data.spanContent
            }
        }
    }

    /**
     * 生成Bitmap
     * @param v 需要画的View
     * @param w 生成图片的宽度 一般和需要画的View的宽度一致
     * @param h 生成图片的高度 一般和需要画的View的高度一致
     * @return 生成的图片
     */
    fun getViewBitmap(v: View?, w: Int, h: Int): Bitmap? {
        // Returns null for a null view. Otherwise the view is measured and laid out at exactly w
        // by h pixels, drawn into its drawing cache and copied. Then its alpha, cache flag and
        // cache background colour are put back.
        var bmp: Bitmap? = null
        if (null != v) {
            v.clearFocus() // 使视图组件失去焦点
            v.isPressed = false // 使视图子部件不按下
            val willNotCache = v.willNotCacheDrawing() // 现将其原先状态保存
            v.setWillNotCacheDrawing(false) // 允许drawingCache
            val color = v.drawingCacheBackgroundColor //  将那drawingCacheBackgroundColor保存下来
            v.drawingCacheBackgroundColor = 0 // 设置drawingCacheBackgroundColor为0来覆写原始背景
            val alpha = v.alpha // 保存透明度
            v.alpha = 1f // 设置为完全不透明
            // A cache built with a non-zero background colour is discarded, so that
            // buildDrawingCache below draws a fresh one with the 0 colour just set.
            if (color != 0) {
                v.destroyDrawingCache() // 销毁原先的Cache
            }
            // EXACTLY specs force the view to the requested size whatever its own layout params
            // say, and layout at (0,0) gives it those bounds before drawing.
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY)
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
            v.measure(widthMeasureSpec, heightMeasureSpec) // 测量
            v.layout(0, 0, w, h) // 实际调用layout方法
            v.buildDrawingCache()
            val cacheBitmap = v.getDrawingCache()
            // The copy is taken before destroyDrawingCache below frees the cache bitmap, so the
            // returned bitmap outlives that cleanup.
            val bitmap = Bitmap.createBitmap(cacheBitmap) // 拷贝原始缓冲

            // 把View复原成当初的状态
            v.alpha = alpha
            v.destroyDrawingCache()
            v.setWillNotCacheDrawing(willNotCache)
            v.setDrawingCacheBackgroundColor(color)
            bmp = bitmap
        }
        return bmp
    }
}
