/*
 * Builds a one-item danmaku list for a chat message: the text is prefixed with "name: ", sized
 * 15dp, timed at startTime plus 500, given a random style and index from 0 to 8, and mode 1 for
 * own messages or 8 otherwise.
 */
package com.belvetra.sfb.util

import com.kuaishou.akdanmaku.data.DanmakuItemData
import util.DensityUtil
import java.util.Random

object DanMuUtil {
    fun getDanmuList(text:String,userSendName:String,userId:Long,isOwn:Boolean,startTime:Long):List<DanmakuItemData>{
        val content = userSendName+": "+text
        val danmakuTextSize = DensityUtil.dp2px(15f)
        val danmakuStyle = Random().nextInt(9)
        val danmakuMode = if(isOwn) 1 else  8
        val danmakuIndex = Random().nextInt(9)

        return listOf(DanmakuItemData(

            System.currentTimeMillis(),

            startTime+500,

            content,

            1,

            danmakuTextSize,

            // 白色
            -1,

            danmakuStyle,

            danmakuMode,

            danmakuIndex,

            userId,

            1

        ))
    }
}
