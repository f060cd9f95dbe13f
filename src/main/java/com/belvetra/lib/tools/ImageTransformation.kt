/*
 * Scales a loaded bitmap to the width Glide asks for, with the height following the source's
 * aspect ratio. The fixed ID string feeds the disk cache key, equality and hash, so all instances
 * count as one transform.
 */
package com.belvetra.lib.tools

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * The transform of GlideUtils' useTransform: the bitmap scaled to the target width, keeping its
 * aspect ratio.
 */
class ImageTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        if (outWidth <= 0 || toTransform.width == outWidth) return toTransform
        // Example: a 200x100 bitmap at width 400 gives 100*400/200 = 200; max keeps the height at
        // least 1 pixel.
        val height = (toTransform.height * outWidth.toFloat() / toTransform.width).toInt()
        return Bitmap.createScaledBitmap(toTransform, outWidth, Math.max(1, height), true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is ImageTransformation

    override fun hashCode(): Int = ID.hashCode()

    companion object {
        private const val ID = "com.belvetra.lib.tools.ImageTransformation"
    }
}
