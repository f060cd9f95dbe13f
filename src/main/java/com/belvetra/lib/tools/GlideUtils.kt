/*
 * Builds Glide request options and loads images into ImageViews, rewriting URLs on matching hosts
 * to ask for a smaller thumbnail when compression is requested. getDefaultOption supplies the
 * placeholder, error and shape settings that loadImg and loadImgCallBack apply last, after URL
 * handling, the cross-fade and the optional ImageTransformation. URLs pass through handlePicUrl,
 * which calls getThumbUrl only when compression is on and isCosUrl matches. One cross-fade factory
 * is created lazily and shared by every load.
 */
package com.belvetra.lib.tools

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.scwang.smart.refresh.header.material.CircleImageView
import com.blankj.utilcode.util.ObjectUtils
import com.belvetra.sfb.R

object GlideUtils {
    /**
     * Default thumbnail size written into the URL, so 800 yields the suffix
     * imageMogr2/thumbnail/800x.
     */
    const val DEFAULT_COMPRESS_SIZE: Int = 800

    /**
     * Built on first use and then shared. With cross-fade enabled, the old drawable (usually the
     * placeholder) fades out while the new one fades in.
     */
    private val fadeFactory by lazy { DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build() }

    /**
     * 圆形drawable
     *
     */
    private fun getCircleDrawable(@ColorRes colorRes: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        // If the color id can't be resolved and a Resources.NotFoundException surfaces, the
        // default avatar background color is used instead, so the placeholder is still built.
        val resColor = try {
            colorRes.getResColor()
        } catch (e: Resources.NotFoundException) {
            R.color.color_bg_or_avatar_default.getResColor()
        }
        drawable.setColor(resColor)
        return drawable
    }

    /**
     * 获取圆角drawable
     */
    private fun getCornerDrawable(@ColorRes colorRes: Int, radius: Int): GradientDrawable {
        val drawable = GradientDrawable()
        val resColor = try {
            colorRes.getResColor()
        } catch (e: Resources.NotFoundException) {
            R.color.color_bg_or_avatar_default.getResColor()
        }
        drawable.setColor(resColor)
        // The radius is used directly as the corner radius, so 8 becomes 8f, matching the
        // RoundedCorners radius set in getDefaultOption.
        drawable.cornerRadius = radius.toFloat()
        return drawable
    }

    /**
     * 图片加载时默认的option配置
     */
    @SuppressLint("CheckResult")
    fun getDefaultOption(
        circle: Boolean = false,
        radius: Int = 0,
        colorRes: Int = R.color.color_bg_or_avatar_default,
        errorRes: Int = R.drawable.ic_pic_load_error,
        useTransform: Boolean = false
    ): RequestOptions {
        // Base settings: colorRes is used as the placeholder resource and errorRes as the error
        // resource. The branches below may replace both.
        val options = RequestOptions().placeholder(colorRes).error(errorRes)
        // circle takes priority over radius, so radius is ignored when circle is true. When
        // neither applies, no crop or rounding is set.
        when {
            circle -> {
                // These calls change options in place, which is why their return values are
                // dropped and CheckResult is suppressed. The circle case always uses the circular
                // error icon and ignores errorRes.
                options.circleCrop()
                options.placeholder(getCircleDrawable(colorRes))
                options.error(R.drawable.ic_pic_load_error_circle)
            }
            radius > 0 -> {
                // Center-crop runs first so the corners are rounded on an image that fills the
                // view. The placeholder gets the same radius, and errorRes stays as given.
                options.transform(CenterCrop(), RoundedCorners(radius))
                options.placeholder(getCornerDrawable(colorRes, radius))
            }
        }
        // ImageTransformation is set after the shape options chosen above.
        if (useTransform) {
            options.transform(ImageTransformation())
        }
        return options
    }

    fun getThumbUrl(url: Any?, size: Int = DEFAULT_COMPRESS_SIZE): Any {
        return url?.let { if (isCosUrl(it)) "$it${if (it.toString().contains('?')) "&" else "?"}imageMogr2/thumbnail/${size}x" else it } ?: ""
    }

    /**
     * 压缩url处理
     */
    fun handlePicUrl(url: Any?, compress: Boolean = false, compressSize: Int = DEFAULT_COMPRESS_SIZE): Any? {
        // With compress false the url is returned untouched, including null. With compress true,
        // null becomes an empty string and only matching URLs are rewritten; for example,
        // compressSize 400 gives ...thumbnail/400x.
        return if (compress) {
            url?.let { if (compress && isCosUrl(it)) getThumbUrl(it, compressSize) else it } ?: ""
        } else {
            return url
        }
    }

    fun isCosUrl(url: Any?): Boolean {
        if (url == null) return false
        // Only Strings qualify: the URL must start with http and contain one of the two host
        // substrings. Uri, File or resource-id models always return false.
        if (url is String && (url.startsWith("http") && url.contains("myqcloud.com") || url.startsWith("http") && url.contains(
                "app-cdn.example"
            ))
        ) {
            return true
        }
        return false
    }

    /**
     * 加载图片
     * @param iv ImageView
     * @param url Any?
     * @param compress, 是否是压缩图
     */
    @JvmOverloads
    fun loadImg(
        iv: ImageView,
        url: Any?,
        options: RequestOptions = getDefaultOption(),
        compress: Boolean = false,
        compressSize: Int = DEFAULT_COMPRESS_SIZE,
        useTransform: Boolean = false
    ) {
        val context = iv.context
        // Glide.with throws on a destroyed Activity, so loads into views of a destroyed or
        // finishing screen are skipped.
        if (context is Activity) {
            if (context.isDestroyed || context.isFinishing) {
                return
            }
        } else if (context == null) {
            return
        }

        // ObjectUtils.isEmpty counts null and empty strings as empty. The view then shows the
        // options' placeholder, preferring a drawable set by the circle or corner branch over the
        // placeholder id.
        if (ObjectUtils.isEmpty(url)) {
            val placeholderDrawable = options.placeholderDrawable
            Glide.with(iv.context)
                .load(placeholderDrawable ?: options.placeholderId)
                .apply(options)
                .into(iv)
        } else {
            val builder = Glide.with(iv.context)
                .load(url.handlePicUrl(compress, compressSize))
            // CircleImageView gets no cross-fade transition; every other view fades in through the
            // shared factory.
            if (iv !is CircleImageView) {
                builder.transition(DrawableTransitionOptions.withCrossFade(fadeFactory))
            }
            if (useTransform) {
                builder.transform(ImageTransformation())
            }
            // The options are applied last, after URL handling and the optional builder transform.
            builder.apply(options).into(iv)
        }
    }

    /**
     * Follows the same flow as loadImg, but callFinish runs when the request ends, on success or
     * failure, and also for the empty-url placeholder load.
     */
    @JvmOverloads
    fun loadImgCallBack(
        iv: ImageView,
        url: Any?,
        options: RequestOptions = getDefaultOption()  ,
        compress: Boolean = false,
        compressSize: Int = DEFAULT_COMPRESS_SIZE,
        useTransform: Boolean = false,
        callFinish: () -> Unit
    ) {
        val context = iv.context
        if (context is Activity) {
            if (context.isDestroyed || context.isFinishing) {
                return
            }
        } else if (context == null) {
            return
        }
        if (ObjectUtils.isEmpty(url)) {
            val placeholderDrawable = options.placeholderDrawable
            Glide.with(iv.context)
                .load(placeholderDrawable ?: options.placeholderId)
                .apply(options)
                .addListener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        callFinish()
                        // Returning false lets Glide still deliver the resource to the view as
                        // usual.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        callFinish()
                        // Returning false also keeps Glide's normal failure handling, so the error
                        // drawable is still shown.
                        return false
                    }
                })
                .into(iv)
        } else {
            val builder = Glide.with(iv.context)
                .load(url.handlePicUrl(compress, compressSize))
                .addListener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        callFinish()
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        callFinish()
                        return false
                    }
                })
            if (iv !is CircleImageView) {
                builder.transition(DrawableTransitionOptions.withCrossFade(fadeFactory))
            }
            if (useTransform) {
                builder.transform(ImageTransformation())
            }
            builder.apply(options).into(iv)
        }
    }

    /**
     * The thumbnail request is displayed until the full url finishes loading. An empty url shows
     * the grey default image instead.
     */
    fun loadImgWithPre(iv: ImageView, url: Any?) {
        if (ObjectUtils.isEmpty(url)) {
            Glide.with(iv.context)
                .load(R.mipmap.ic_default_grey)
                .into(iv)
        } else {
            // For non-matching URLs getThumbUrl returns the url itself, so both requests use the
            // same model.
            val thumbUrl = getThumbUrl(url)
            // The later load(url) replaces the empty-string model while keeping the thumbnail
            // request already attached.
            Glide.with(iv.context)
                .load("")
                .thumbnail(Glide.with(iv.context).load(thumbUrl))
                .load(url)
                .apply(getDefaultOption(colorRes = Color.TRANSPARENT))
                .into(iv)
        }
    }


}
