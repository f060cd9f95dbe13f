/*
 * Builds the line shown when a user enters or leaves a room: the name, a space and 进入房间 or 退出房间,
 * with the name in the text_t2 style and the rest in text_t3.
 */
package com.belvetra.sfb.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import com.tencent.qcloud.tim.uikit.R
import com.belvetra.lib.base.BaseApplication
import java.util.regex.Pattern

/**
 * 房间用户进退系统通知实体类
 */
class FunRoomUserJoinModel(val userName: String,val isJoin: Boolean): BasicRoomMsgHelper.BaseBasicRoomMsgModel(){
    override fun getItemType(): Int {
        return 3
    }

    override fun getSpanContent(): Spannable {
        val temp = "${userName} ${if(isJoin) "进入房间" else "退出房间"}"
        val spannableStringBuilder = SpannableStringBuilder(temp)
        val matcher1 = Pattern.compile(Pattern.quote(userName)).matcher(temp)
        if (matcher1.find()) {
            spannableStringBuilder.setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_t2_e4e6ec), matcher1.start(), matcher1.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Starting at end()+1 skips the space, so for the name "Li" the text_t3 span covers
            // index 3 to the end of the seven-character text.
            spannableStringBuilder.setSpan(TextAppearanceSpan(BaseApplication.application, R.style.text_t3_9397a6), matcher1.end()+1, temp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
        return spannableStringBuilder
    }
}
