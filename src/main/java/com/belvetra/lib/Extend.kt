/*
 * Top-level helpers shared across the app: ten-thousand number formatting, key-value wrappers over
 * PrefsUtil, image loading through GlideUtils with thumbnail query strings, and a click debouncer.
 * The rest find the top activity's lifecycle, show toasts only in the foreground and build styled,
 * clickable text spans. The click listeners from setOnClickDelay all read and write the same
 * ViewClickDelay fields, so their debouncing is global rather than per view.
 */
package com.belvetra.lib

import prefs.PrefsUtil
import android.app.ActivityManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.tools.GlideUtils
import com.belvetra.lib.tools.PointParseUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.api.bean.pointconfig.PointOperationEvent
import io.flutter.embedding.android.FlutterActivity
import java.math.BigDecimal
import java.util.ArrayList
import java.util.regex.Pattern
import utils.ColorResUtils
import util.DensityUtil
import json.JsonUtils
import logging.LogUtils as LogHelper
import com.belvetra.sfb.R

//返回数字
fun formatNumberToW(number: Int, scale: Int = 2, defaultW: Int = 1): String {
    // 保留两位小数
    var formatNumber:String
    // Values up to 9999, negatives included, come back as plain digits with no suffix.
    if (number <= 9999) {
        formatNumber = number.toString()
    } else {
        // The number is divided by 10000 and cut to scale decimals, with defaultW used as the
        // BigDecimal rounding mode (1 is ROUND_DOWN). For example, 12345 gives 1.2345, which
        // becomes 1.23 and then "1.23w".
        val decimalFormat =
            BigDecimal((number.toFloat() / 10000).toString()).setScale(scale, defaultW)
        val afterPoint = decimalFormat.toString()
        val indexOfPoint = afterPoint.indexOf(".") + 1
        if (afterPoint.contains(".")) {
            val substring = afterPoint.substring(indexOfPoint)
            // With the default scale of 2, a whole result such as 20000 gives 2.00, which is
            // returned as "2w" instead of "2.00w".
            if (substring == "00") {
                 return decimalFormat.toInt().toString()+"w"
            } else {
                 return decimalFormat.toString()+"w"
            }
        } else {
            formatNumber = decimalFormat.toString()+"w"
        }
    }
    return formatNumber
}

fun Context.getColorInt(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this, color)
}

fun getResColor(@ColorInt color: Int): Int {
    return ColorResUtils.getColor(color)
}
//清空key中的存值
fun clearKeyMap(key: String) {
    PrefsUtil.put(key, null)
}

@JvmName("stringGetKeyFromMap")
fun <T> String.getKeyFromMap(default: T? = null): T? = getKeyFromMap(this, default)

fun <T> getKeyFromMap(key: String, default: T? = null): T? {
    return PrefsUtil.get(key, default)
}

//将列表按每组num个拆分
fun <T> averageAssign(source: List<T>, num: Int): List<MutableList<T>>? {
    // An empty source returns null before num is checked, so an empty list with num 0 does not
    // throw.
    if (source.size == 0) {
        return null
    }
    if (num <= 0) {
        throw IllegalArgumentException("Wrong quantity.")
    }
    val result: MutableList<MutableList<T>> = ArrayList()
    var offset = 0 //偏移量

    while (offset < source.size) {
        val end = offset + num
        // Each chunk is copied into its own ArrayList, so it does not stay tied to source. The
        // last chunk may be short: 5 items with num 2 give [a,b], [c,d], [e].
        result.add(ArrayList(source.subList(offset, if (end > source.size) source.size else end)))
        offset = end
    }
    return result
}

fun ImageView.loadAvatar(url: Any?) {
    load(url, isCircle = true, placeholder = R.drawable.ic_avater_default)
}

// The second argument is the corner radius, as callers pass it; placeholder and errorRes go to
// getDefaultOption's colorRes and errorRes. The names after onlyTop are the ones some callers use.
fun ImageView.load(
    url: Any?,
    radius: Int = 0,
    isCircle: Boolean = false,
    isCrossFade: Boolean = true,
    needThumb: Boolean = false,
    gifWidth: Int = 0,
    targetHeight: Int = 0,
    placeholder: Int = R.color.dialogTransparent,
    errorRes: Int = R.drawable.bg_room_dialog_top,
    all: Boolean = false,
    onlyTop: Boolean = false,
    cornerRadius: Int = radius,
    isCirlec: Boolean = isCircle,
    headBg: Int = placeholder,
    defaultImage: Int = headBg,
    w: Int = gifWidth,
    h: Int = targetHeight,
    centerCrop: Boolean = false,
    isRoundCorner: Boolean = false,
    isLoadMoreYf: Boolean = false,
    isBlur: Boolean = false
) {
    // These locals shadow the gifWidth and targetHeight parameters, so the values used are w and
    // h, which default to them.
    val gifWidth = w
    val targetHeight = h
    var option = GlideUtils.getDefaultOption(isCirlec, cornerRadius, defaultImage, errorRes, all)
    // String URLs get a thumbnail query unless needThumb or onlyTop is set or "gif" appears
    // anywhere in the URL. Width is w, or 48dp in pixels when w is 0, and height is h. "&" or "?"
    // is chosen by whether the URL already has a query.
    if (url is String && !needThumb && !onlyTop && !url.contains("gif")) {
        val buffer = StringBuffer(url)
        buffer.append("${if (url.contains('?')) "&" else "?"}imageMogr2/thumbnail/${if (gifWidth == 0) DensityUtil.dp2px(48f) else gifWidth}x${targetHeight}/format/jpg/interlace/0/quality/100")
        LogHelper.log("图片", buffer.toString())
        GlideUtils.loadImg(this, buffer.toString(), option)
    } else if (needThumb && url is String) {
        val buffer = StringBuffer(url)
        buffer.append("${if (url.contains('?')) "&" else "?"}imageMogr2/thumbnail/200x200/format/jpg/interlace/0/quality/100")
        LogHelper.log("图片", buffer.toString())
        GlideUtils.loadImg(
            this,
            buffer.toString(),
            option
        )
    } else {
        // Non-string URLs, GIF URLs, and onlyTop string URLs without needThumb are passed to
        // GlideUtils unchanged.
        GlideUtils.loadImg(this, url, option)
    }
}

//保存Key，Value到map
fun Any.saveToKeyMap(key: String) {
    PrefsUtil.put(key, this)
}

@JvmName("saveValueToKeyMap")
fun saveToKeyMap(value: Any, key: String) = value.saveToKeyMap(key)

/**
 * click defaults to singleClick!!, so callers must pass one of the two or the call throws. When
 * isInvisibile is true, the click only shows noticeMsg, if one is given.
 */
fun View.setOnClickDelay(
    event: PointOperationEvent? = null,
    isInvisibile: Boolean? = null,
    noticeMsg: String? = null,
    singleClick: ((v: View) -> Unit)? = null,
    click: (v: View) -> Unit = singleClick!!
) {
    setOnClickListener {
        if (isInvisibile == true) {
            if (noticeMsg != null) {
                ToastUtils.show(noticeMsg)
            }
            return@setOnClickListener
        }
        getKeyFromMap("audience", false)
        Log.d("---->", "clickViewId=${ViewClickDelay.clickViewId}, it.id=${it.id}")
        // A click on a different view id always runs and restarts the timer. A repeat on the same
        // id runs only once more than SPACE_TIME has passed. Views that share an id also share
        // this window.
        if (it.id != ViewClickDelay.clickViewId) {
            ViewClickDelay.clickViewId = it.id
            ViewClickDelay.lastClickTime = System.currentTimeMillis()
            click(it)
        } else {
            val currentTimeMillis = System.currentTimeMillis()
            // 同一个view点击间隔过短时忽略
            if (currentTimeMillis - ViewClickDelay.lastClickTime <= ViewClickDelay.SPACE_TIME) {
                return@setOnClickListener
            }
            ViewClickDelay.lastClickTime = currentTimeMillis
            click(it)
        }
        // The event is uploaded only after a click actually runs, because ignored clicks return
        // earlier.
        if (event != null) {
            PointParseUtils.uploadOperation(event)
        }

    }
}


/**
 * 设置view是否显示
 */
fun View.setVisible(
    visible: Boolean,
    needReset: Boolean = false,
    tagKey: Int = 0
) {
    // The tag is cleared only when hiding with needReset set. A tagKey of 0 means the plain tag,
    // and any other value is a keyed tag.
    if (needReset && !visible) {
        if (tagKey == 0) {
            this.tag = null
        } else {
            this.setTag(tagKey, null)
        }
    }
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * 判断应用是否在前台
 */
fun ActivityUtils.isRunningForeground(context: Context): Boolean {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // True only when a process with foreground importance has the same name as this app's process.
    for (appProcessInfo in activityManager.runningAppProcesses) {
        if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            && appProcessInfo.processName == context.applicationInfo.processName
        ) {
            return true
        }
    }
    return false
}

fun checkIsMe(userId: Long): Boolean {
    // With no logged-in user, no id counts as the current user.
    if (UserUtil.mUserInfo == null) return false
    return UserUtil.mUserInfo!!.user_id == userId
}


fun toast(string: CharSequence?) {
    // While the app is in the background, the message is dropped rather than queued.
    if (AppUtils.isAppForeground()) {
        ToastUtils.show(string)
    }
}

fun toast(id: Int) {
    if (AppUtils.isAppForeground()) {
        ToastUtils.show(id)
    }
}

/**
 * The getter runs getNowOwner on each access, so the value follows whichever activity is currently
 * on top.
 */
val nowOwner: LifecycleCoroutineScope?
    @JvmName("nowOwnerScope") get() = getNowOwner()

/**
 * Only AppCompatActivity and FlutterActivity provide a scope. Any other top activity, or none,
 * gives null.
 */
fun getNowOwner(): LifecycleCoroutineScope? {
    val currentActivity = ActivityUtils.getTopActivity()
    if (currentActivity != null) {
        if (currentActivity is AppCompatActivity) {
            return currentActivity.lifecycleScope
        } else if (currentActivity is FlutterActivity) {
            return (currentActivity as FlutterActivity).lifecycleScope
        }
    }
    return null
}

/**
 * Same lookup as getNowOwner, but it returns the activity itself as the LifecycleOwner.
 */
fun getNowOwnerOne(): LifecycleOwner? {
    val currentActivity = ActivityUtils.getTopActivity()
    if (currentActivity != null) {
        if (currentActivity is AppCompatActivity) {
            return currentActivity
        } else if (currentActivity is FlutterActivity) {
            return currentActivity
        }
    }
    return null
}

//获取对象的json
fun Any.toJson(): String {
    return JsonUtils.toJson(this)
}

@JvmName("toJsonOf")
fun toJson(value: Any): String = value.toJson()

fun getBoldSpanString(
    content: String,
    targetChildContent: String,
    colorid: Int,
    callClickSpan: (() -> Unit)? = null
): SpannableString {
    val spanableInfo = SpannableString(content)
    // targetChildContent is quoted, so characters like "." or "(" match literally. Only the first
    // match is styled and made clickable.
    val p = Pattern.compile(Pattern.quote(targetChildContent))
    val m = p.matcher(content)
    // colorid is passed as the TextAppearanceSpan appearance style resource. When there is no
    // match, the plain text is returned unstyled. The ClickableSpan fires only if the TextView
    // handling it has a link movement method.
    val span = TextAppearanceSpan(BaseApplication.application, colorid)
    if (m.find()) {
        spanableInfo.setSpan(
            span,
            m.start(),
            m.end(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanableInfo.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                callClickSpan?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                // 不使用默认的链接颜色和下划线
            }

        }, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spanableInfo
}

/**
 * Because the vararg comes before style, style must be passed by name. If targets overlap, their
 * spans stack on the shared characters.
 */
fun getBoldSpanListString(
    content: String,
    vararg targetChildContent: String,
    style: Int,
    callClickSpan: (() -> Unit)? = null
): SpannableString {
    val spanableInfo = SpannableString(content)
    // Each target styles only its first match, and every match shares the same callback.
    targetChildContent.forEach {
        val p = Pattern.compile(Pattern.quote(it))
        val m = p.matcher(content)
        val span = TextAppearanceSpan(BaseApplication.application, style)
        if (m.find()) {
            spanableInfo.setSpan(
                span,
                m.start(),
                m.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanableInfo.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    callClickSpan?.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // 不使用默认的链接颜色和下划线
                }

            }, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spanableInfo
}

/**
 * The view always gets FrameLayout params, whatever its parent is, and any earlier margins are
 * replaced.
 */
fun View.setWarpLayoutParams() {
    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
fun View.setBasicLayoutParams() {
    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}

/**
 * Unlike setVisible, hiding here uses INVISIBLE, so the view keeps its layout space.
 */
fun View.setInVisible(isVisible: Boolean){
    this.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}
