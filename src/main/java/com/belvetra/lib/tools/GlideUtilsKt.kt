/*
 * Kotlin extensions that pass color lookup to ColorResUtils and URL handling to
 * GlideUtils.handlePicUrl; Java sees them as GlideUtilsKt.
 */
@file:JvmName("GlideUtilsKt")

package com.belvetra.lib.tools

import utils.ColorResUtils

fun Int.getResColor(): Int {
    return ColorResUtils.getColor(this)
}

fun Any?.handlePicUrl(compress: Boolean = false, compressSize: Int = GlideUtils.DEFAULT_COMPRESS_SIZE): Any? {
    return GlideUtils.handlePicUrl(this, compress, compressSize)
}
