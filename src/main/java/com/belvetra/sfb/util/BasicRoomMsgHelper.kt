/*
 * Defines item-type codes for room message rows, their base class, and getQChatText, which renders
 * a chat message. getQChatText first builds one plain string of marker text, sender nickname and
 * content. It then lays spans over that string: taps on mentions and on the sender name post that
 * user to the LiveDataBus IM_LIST_CLICK channel, the sender name is styled, and icons replace the
 * markers. Every span range comes from a regex match on that same string.
 */
package com.belvetra.sfb.util

import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.style.TextAppearanceSpan
import android.view.View

import com.tencent.qcloud.tim.uikit.R
import com.belvetra.base.thirdpart.basequickadapter.entity.MultiItemEntity
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.LiveDataBusKey
import com.belvetra.lib.tools.StatusUtils
import com.belvetra.lib.view.CenterImageSpan

import java.util.regex.Pattern

class BasicRoomMsgHelper {

    companion object {
        const val TYPE_PLEASANT_SEND = -9
        //普通聊天
        const val TYPE_NORMAL_CHAT: Int = 1
        const val TYPE_RECVIVE_FULL_GIFT: Int = 2
        //进入房间或者离开房间
        const val TYPE_USER_JOIN_OR_LEAVE = 3
        //用户选择角色
        const val TYPE_USER_SEL_ROLE = 4
        //主播选择剧本
        const val TYPE_OWNER_SEL_SCRIPT = 5
        //用户退出上一个角色选择新角色
        const val TYPE_USER_SWITCH_ROLE = 6
        //当前角色发生变化
        const val TYPE_ROLE_CHANGE = 7
        const val TYPE_OPERATION_TIP = 6553
        const val TYPE_SET_HOST_COIN = 16
        const val TYPE_Q_CHAT = 0xdaf
        //提示
        const val TYPE_TIP = 2
    }

    /**
     * Common parent for room message rows. MultiItemEntity lets a multi-type adapter pick the row
     * layout from getItemType, and subclasses such as BasicQMsgChatModel return one of the TYPE_
     * codes above.
     */
    abstract class BaseBasicRoomMsgModel : BaseRoomMsgModel(), MultiItemEntity
}
fun getQChatText(basicQMsgChatModel: BasicQMsgChatModel): Spannable {
    val content = basicQMsgChatModel.content
    // Chooses the marker prefix: img1 appears when idenTity > 0, and img2 appears when idenTity is
    // 0 or when both values are positive. For example, level 3 and idenTity 1 give "img1img2Tom:
    // hi". A negative level or idenTity falls through to an empty string, so none of the searches
    // below find a match.
    val head: String? = if (basicQMsgChatModel.level == 0 && basicQMsgChatModel.idenTity == 0) {
        "img2" + basicQMsgChatModel.userInfo.nickname + ": " + content
    } else if (basicQMsgChatModel.level > 0 && basicQMsgChatModel.idenTity > 0) {
        "img1img2" + basicQMsgChatModel.userInfo.nickname + ": " + content
    } else if (basicQMsgChatModel.level > 0 && basicQMsgChatModel.idenTity == 0) {
        "img2" + basicQMsgChatModel.userInfo.nickname + ": " + content
    } else if (basicQMsgChatModel.level == 0 && basicQMsgChatModel.idenTity > 0) {
        "img1" + basicQMsgChatModel.userInfo.nickname + ": " + content
    } else {
        ""
    }
    val spanStr = SpannableStringBuilder(head)
    basicQMsgChatModel.userList.forEach {
        // Pattern.quote makes nicknames that contain regex characters match literally. find runs
        // once, so only the first @nickname in the text gets a span.
        val p1 = Pattern.compile(Pattern.quote("@" + it.nickname))
        val m1 = p1.matcher(head)
        if (m1.find()) {
            spanStr.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    LiveDataBus.getChannel<ImUserList>(LiveDataBusKey.IM_LIST_CLICK,ImUserList::class.java).value = it
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, m1.start(), m1.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
    }
    // The sender's "nickname:" gets both the grey text appearance and a click span, so a tap here
    // posts the sender rather than a mentioned user.
    val p1 = Pattern.compile(Pattern.quote(basicQMsgChatModel.userInfo.nickname + ":"))
    val m1 = p1.matcher(head)
    if (m1.find()) {
        spanStr.setSpan(
            TextAppearanceSpan(
                BaseApplication.application, R.style.text_t3_9397a6
            ), m1.start(), m1.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                LiveDataBus.getChannel<ImUserList>(LiveDataBusKey.IM_LIST_CLICK,ImUserList::class.java).value =
                    basicQMsgChatModel.userInfo
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, m1.start(), m1.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }


    // The host mark over "img1" is ph_seat_owner, placeholder art: the project has no host icon.
    val p5 = Pattern.compile("img1")
    val m5 = p5.matcher(head)
    if (m5.find()) {
        val idenTity = basicQMsgChatModel.idenTity
        // From Android Q upward CenterImageSpan is used, and below that the framework ImageSpan;
        // either one draws over the four marker characters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            spanStr.setSpan(CenterImageSpan(BaseApplication.application, R.drawable.ph_seat_owner), m5.start(), m5.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            spanStr.setSpan(ImageSpan(BaseApplication.application, R.drawable.ph_seat_owner), m5.start(), m5.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    val p2 = Pattern.compile("img2")
    val m2 = p2.matcher(head)
    // In "img1img2Tom: hi" this match covers offsets 4 to 8, just after the host mark. Its icon
    // comes from StatusUtils.getUserLevel2 for the message's level.
    if (m2.find()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            spanStr.setSpan(
                CenterImageSpan(BaseApplication.application,StatusUtils.getUserLevel2(basicQMsgChatModel.level)),
                m2.start(),
                m2.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }
        else{
            spanStr.setSpan(
                ImageSpan(BaseApplication.application,StatusUtils.getUserLevel2(basicQMsgChatModel.level)),
                m2.start(),
                m2.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

    }
    return spanStr

}
