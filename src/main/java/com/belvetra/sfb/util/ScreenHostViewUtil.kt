/*
 * Builds a shareable invite image from the logged-in user's data and hands it to listeners over
 * EventBus. It also offers bitmap helpers for encoding, decoding, corner rounding, scaling and
 * saving to the cache directory. getInviteViewBitmap inflates an off-screen layout, fills it and
 * waits for the avatar download. A worker thread then rounds the avatar and a generated QR code,
 * renders the view through viewConversionBitmap and posts a ScreenShotEvent. The object keeps no
 * state, and each call builds its own views and bitmaps.
 */
package com.belvetra.sfb.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.invite.ScreenShotEvent
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.databinding.ShareInviteViewBinding
import m9.QRCodeUtil
import util.DensityUtil
import logging.LogUtils
import org.greenrobot.eventbus.EventBus
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.SoftReference

object ScreenHostViewUtil {

    /**
     * Starts with a lossless PNG. While the bytes exceed maxSize, it re-encodes as WEBP at quality
     * 100, then 90, down to 20, and stops there even if the result is still too large. An image
     * over the limit at every quality ends after nine WEBP passes.
     */
    fun bmpToByteArray(bitmap: Bitmap, maxSize: Int): ByteArray? {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        var quality = 100
        while (baos.toByteArray().size > maxSize) {
            baos.reset()
            bitmap.compress(Bitmap.CompressFormat.WEBP, quality, baos)
            quality -= 10
            if (quality == 10)
                break
        }
        LogUtils.log("大小", baos.toByteArray().size)
        return baos.toByteArray()
    }

    /**
     * Decodes at full resolution because inSampleSize is 1, and returns null when the bytes are
     * not a decodable image. The bitmap is taken out of the soft reference at once, so the caller
     * gets a strong reference.
     */
    fun byteToBitmap(bs: ByteArray?): Bitmap? {
        var opts: BitmapFactory.Options = BitmapFactory.Options()
        opts.inSampleSize = 1
        val inputStream: ByteArrayInputStream = ByteArrayInputStream(bs)
        var softBitmap = SoftReference(BitmapFactory.decodeStream(inputStream, null, opts))
        val bitmap: Bitmap? =
            softBitmap.get()
        try {
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Returns nothing; the image arrives only as a ScreenShotEvent. Nothing is posted when no user
     * is stored under UserInfo, or when the avatar load fails or is cancelled.
     */
    fun getInviteViewBitmap(activity: BaseActivity) {
        val viewLayout: View = LayoutInflater.from(activity).inflate(R.layout.share_invite_view, null)
        val binding = ShareInviteViewBinding.bind(viewLayout)
        val wm: WindowManager = activity.windowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        val ww = DensityUtil.dp2px(375.0f)
        val wh = DensityUtil.dp2px(812.0f)

        viewLayout.layout(0, 0, ww, wh)
        // Width is forced to the fixed size while height may shrink to fit the content, so the
        // following layout call uses the measured size.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(ww, View.MeasureSpec.EXACTLY)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(wh, View.MeasureSpec.AT_MOST)
        viewLayout.measure(widthMeasureSpec, heightMeasureSpec)
        viewLayout.layout(0, 0, viewLayout.measuredWidth, viewLayout.measuredHeight)
        viewLayout.isDrawingCacheEnabled = true;
        viewLayout.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH;
        viewLayout.setDrawingCacheBackgroundColor(Color.WHITE);
        //当前登录用户信息
        val loginUserInfo: LoginUserModel? = getKeyFromMap<LoginUserModel>("UserInfo") as LoginUserModel?
        loginUserInfo?.let { user ->
            binding.inviteUserTypeText.setVisible(user.userType == 1)
            binding.inviteCodeText.text = user.inviteCode
            binding.inviteUserNameText.text = user.nickname
            //1是男
            user.gender.let { gender ->
                binding.inviteGenderImage.setImageResource(
                    if (gender == 1) R.mipmap.icon_rank_man else R.mipmap.icon_rank_women
                )
            }
            //用户头像
            "${user.avatar}${if (user.avatar.toString().contains('?')) "&" else "?"}imageMogr2/thumbnail/${200}x${200}/format/jpg/interlace/0/quality/${100}".let { url ->
                ImageLoader.getInstance().loadImage(url, object : ImageLoadingListener {
                    override fun onLoadingStarted(imageUri: String?, view: View?) {

                    }

                    override fun onLoadingFailed(
                        imageUri: String?,
                        view: View?,
                        failReason: FailReason?
                    ) {

                    }

                    override fun onLoadingComplete(
                        imageUri: String?,
                        view: View?,
                        loadedImage: Bitmap
                    ) {
                        // Rounding and QR generation run off the main thread. Image views are
                        // updated through runOnUiThread, and the final render runs in the last
                        // posted block, after those updates.
                        Thread {
                            val userAvatar = getRoundedCornerBitmap(loadedImage)
                            activity.runOnUiThread {
                                binding.shareAvatarImage.setImageBitmap(userAvatar)
                            }
                            //二维码
                            val ip = ConfigInfo.getIp()
                            // The share prefix follows the configured environment; an unrecognised
                            // one leaves it empty, so the link then begins with the query string.
                            val share = if (ip == ConfigInfo.IPENUM.IP_DEV.getValue()) {
                                "http://192.168.0.24/#/invite"
                            } else if (ip == ConfigInfo.IPENUM.IP_STAG.getValue()) {
                                "https://staging.sharehost.example/#/invite"
                            } else if (ip == ConfigInfo.IPENUM.IP_DIS.getValue()) {
                                "https://www.sharehost.example/#/invite"
                            } else {
                                ""
                            }
                            val shareLink =
                                "$share?code=${user.inviteCode}&name=${Uri.encode(user.nickname?.toString())}&avatar=${Uri.encode(user.avatar?.toString())}&gender=${user.gender}&role=${user.userType}"
                            // The QR side length is 108 dp converted to pixels.
                            val bitmap: Bitmap = QRCodeUtil.createQRCode(
                                shareLink,
                                DensityUtil.dp2px(108.0f)
                            )
                            val qrCode = getRoundedCornerBitmap(bitmap)
                            activity.runOnUiThread {
                                binding.qrCodeImage.setImageBitmap(qrCode)
                                val shareInviteBitmap = viewConversionBitmap(viewLayout)
                                EventBus.getDefault().post(ScreenShotEvent(shareInviteBitmap))
                            }
                        }.start()
                    }

                    override fun onLoadingCancelled(imageUri: String?, view: View?) {

                    }
                })
            }
        }
    }

    /**
     * 获取Bitmap的圆角视图
     *
     */
    fun getRoundedCornerBitmap(bitmap: Bitmap): Bitmap? {
        // Draws an opaque rounded rectangle with a 6 dp radius onto a transparent ARGB canvas.
        // SRC_IN then keeps source pixels only inside that shape, so the corners become
        // transparent. Any exception returns the input unchanged.
        return try {
            val output =
                Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val paint = Paint()
            val rect = Rect(0, 0, bitmap.width, bitmap.height)
            val rectF = RectF(Rect(0, 0, bitmap.width, bitmap.height))
            val roundPx: Float = DensityUtil.dp2px(6.0f).toFloat()
            paint.setAntiAlias(true)
            canvas.drawARGB(0, 0, 0, 0)
            paint.setColor(Color.BLACK)
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
            canvas.drawBitmap(bitmap, rect, rect, paint)
            output
        } catch (e: Exception) {
            bitmap
        }
    }

    //保存邀请好友图片到缓存目录
    fun saveImageToGallery(activity: Activity, bitmap: Bitmap?, call: (isSuan: Boolean) -> Unit) {
        // A null bitmap returns without calling back, and an IOException is printed without
        // calling back either.
        if (bitmap == null) return
        val cacheDir = activity.cacheDir.absolutePath
        // The file name is always the same, so each save overwrites the previous image in the
        // cache directory.
        val fileDir = File(cacheDir, "share_invite.jpg")
        try {
            // The callback receives the success flag from compress at JPEG quality 80.
            val isSuan = FileOutputStream(fileDir).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos).also { fos.flush() }
            }
            call.invoke(isSuan)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    fun small(bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.postScale(0.7f, 0.7f) //长和宽放大缩小的比例
        // Filtering is on and each side becomes 70 percent, so a 1000 by 2000 bitmap comes out
        // about 700 by 1400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Lays the view out again at the fixed size before drawing, overriding its earlier measured
     * height. RGB_565 stores no alpha, so areas the view leaves undrawn cannot stay transparent.
     */
    fun viewConversionBitmap(v: View): Bitmap {
        val ww = DensityUtil.dp2px(375.0f)
        val wh = DensityUtil.dp2px(812.0f)
        val b =
            Bitmap.createBitmap(
                DensityUtil.dp2px(375.0f),
                DensityUtil.dp2px(812.0f),
                Bitmap.Config.RGB_565
            )
        val c = Canvas(b)
        c.drawColor(Color.TRANSPARENT)
        v.layout(0, 0, ww, wh)
        v.draw(c)

        return small(b)
    }

}
