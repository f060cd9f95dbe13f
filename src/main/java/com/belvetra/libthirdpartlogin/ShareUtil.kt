/*
 * Shares a web link or a local image through the Umeng social SDK and reports the outcome through
 * a Boolean callback. share and sharePic each build a media object with a private init helper,
 * attach it to a ShareAction for the chosen platform, and register a listener that maps start and
 * result to true and error and cancel to false. Before a web share to QQ or QZONE, share checks
 * that the QQ package is installed and stops early when it is not.
 */
package com.belvetra.libthirdpartlogin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.widget.Toast
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import java.io.File

object ShareUtil {
    var SHARE_SUCCESS: Int = 3536
    var SHARE_FAILED: Int = 3537
    var SHARE_CANCEL: Int = 3538
    var SHARE_START: Int = 3539

    private fun initPicContent(
        context: Context,
        title: String,
        desc: String,
        file: File
    ): UMImage {
        val image = UMImage(context, file) //本地文件
        image.setTitle(title)
        image.setDescription(desc)
        return image
    }

    private fun initWebContent(
        context: Context,
        title: String,
        desc: String,
        iconUrl: String,
        webUrl: String
    ): UMWeb {
        val web = UMWeb(webUrl)
        web.setTitle(title)//标题
        // The thumbnail is a separate UMImage built from iconUrl, so the link card shows an icon
        // alongside the title and description.
        web.setThumb(UMImage(context, iconUrl))  //缩略图
        web.setDescription(desc)//描述
        return web
    }

    @SuppressLint("WrongConstant")
    fun isQQClientAvailable(context: Context): Boolean {
        val packageManager: PackageManager = context.getPackageManager()
        // Flag 0 requests no extra package details; only packageName is read, and it is matched
        // exactly against the QQ package in a linear scan.
        val pinfo: List<PackageInfo> = packageManager.getInstalledPackages(0)
        for (i in pinfo.indices) {
            val pn: String = pinfo[i].packageName
            if (pn == "com.tencent.mobileqq") {
                return true
            }
        }
        // The toast is shown here, so share needs no message of its own when it returns early.
        Toast.makeText(context, "未安装应用", Toast.LENGTH_LONG).show()
        return false
    }

    fun share(
        context: Activity,
        platform: SHARE_MEDIA,
        title: String,
        desc: String,
        iconUrl: String,
        webUrl: String,
        call: (Boolean) -> Unit
    ) {
        if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
            // Returning here skips the share entirely and never invokes call, so a caller waiting
            // on the callback hears nothing.
            if (!isQQClientAvailable(context)) return
        }


        val web = initWebContent(context, title, desc, iconUrl, webUrl)
        ShareAction(context)
            .setPlatform(platform)
            .withMedia(web)
            .setCallback(object : UMShareListener {
                override fun onStart(p0: SHARE_MEDIA?) {
                    // Both onStart and onResult pass true, so call may receive true twice if the
                    // SDK reports both start and result.
                    call(true)
                }

                override fun onResult(p0: SHARE_MEDIA?) {
                    call(true)
                }

                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                    call(false)
                    // A null throwable or message becomes an empty string and gets the generic
                    // failure toast; only a message containing "2008" gets the not-installed
                    // toast.
                    if ((p1?.message ?: "").contains("2008")) {
                        Toast.makeText(context, "未安装应用", Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show()
                    }
                }

                override fun onCancel(p0: SHARE_MEDIA?) {
                    call(false)
                }
            })
            .share()


    }

    fun sharePic(
        context: Activity,
        platform: SHARE_MEDIA,
        title: String,
        desc: String,
        file: String,
        call: (Boolean) -> Unit
    ) {


        // Unlike share, no install check runs here for any platform, and the path string is passed
        // to File as given.
        val image = initPicContent(context, title, desc, File(file))
        ShareAction(context)
            .setPlatform(platform)
            .withMedia(image)
            .setCallback(object : UMShareListener {
                override fun onStart(p0: SHARE_MEDIA?) {
                    call(true)
                }

                override fun onResult(p0: SHARE_MEDIA?) {
                    call(true)
                }

                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                    call(false)
                    if ((p1?.message ?: "").contains("2008")) {
                        Toast.makeText(context, "未安装应用", Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show()
                    }
                }

                override fun onCancel(p0: SHARE_MEDIA?) {
                    call(false)
                }
            })
            .share()


    }
}
