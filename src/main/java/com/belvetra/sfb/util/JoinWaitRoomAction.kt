/*
 * Joins a room when invoked and opens GameActivity with the room id that the join response
 * returns. For an encrypted room, it first shows a four-character password dialog on the top
 * activity and sends the entered password. Otherwise, it sends an empty password and a join_method
 * code. On either path, a non-null join result runs the optional jumpCall before the page is
 * pushed. A null result changes nothing on screen.
 */
package com.belvetra.sfb.util

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.mike.api.bean.msg.RoomInfo
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.dialog.SetNumBerDialog

class JoinWaitRoomAction(private val roomInfo: RoomInfo,private val context:Context,private val isInvite:Boolean,private val followRoom:Boolean,private val jumpCall:(()->Unit)?) : Function0<Unit> {
    override fun invoke() {
        // isEncrypt is a nullable Boolean. Null and false both take the open-room path.
        if (roomInfo.isEncrypt == true){
            val dialog = SetNumBerDialog(ActivityUtils.getTopActivity(), "输入密码", 4)
            dialog.setCompleteCall { psw ->
                val param: MutableMap<String, Any> = mutableMapOf()
                // This path sends only room_id and password; it sends no join_method.
                param["room_id"] = roomInfo.roomId
                param["password"] = psw
                ApiManager.request(
                    null,
                    RoomUtils.roomAPi.joinRoom(param),
                    context,
                    false
                ) { joinRoom ->
                    if (joinRoom != null) {
                        // The dialog is dismissed only after a successful join, so a rejected
                        // password leaves it open for another try.
                        dialog.dismiss()
                        if (jumpCall != null){
                            jumpCall.invoke()
                        }
                        // gameMode is parsed from its string form. A value of 0 logs the first
                        // label and any other number logs the second. A non-numeric value makes
                        // parseInt throw NumberFormatException.
                        BuriedPointUtil.initClickAction(
                            context, 0, if(Integer.parseInt(roomInfo.gameMode.toString()) == 0) "拍卖艺术" else "决战苏富比", null,
                            "点击", "加入"
                        )
                        BaseActivity.pushPage(
                            context,
                            GameActivity::class.java,
                            joinRoom.roomId.toString()
                        )
                    }
                }
            }
            dialog.showDialog()
        }else{
            // On this path the click is logged before the request is sent, so it is recorded even
            // if the join fails.
            BuriedPointUtil.initClickAction(context, 0, if(Integer.parseInt(roomInfo.gameMode.toString()) == 0) "拍卖艺术" else "决战苏富比", null, "点击", "加入")
            // isInvite takes precedence over followRoom. For example, both flags true gives 3,
            // followRoom alone gives 2, and neither gives 1.
            val invite = if (isInvite){
                3
            }else if (followRoom){
                2
            }else
                1
            val param: MutableMap<String, Any> = mutableMapOf()
            param["room_id"] = roomInfo.roomId
            param["password"] = ""
            param["join_method"] = invite
            ApiManager.request(
                null,
                RoomUtils.roomAPi.joinRoom(param),
                context,
                false
            ) { joinRoom ->
                if (joinRoom != null) {
                    if (jumpCall != null){
                        jumpCall.invoke()
                    }
                    BaseActivity.pushPage(
                        context,
                        GameActivity::class.java,
                        joinRoom.roomId.toString()
                    )
                }
            }
        }
    }
}
