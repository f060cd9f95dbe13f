/*
 * Sends gifts to a single receiver through the backend and, on success, announces each one in an
 * IM group as a custom JSON message; it also turns received gift messages into entries of the
 * left-side gift window. Each send method builds a local lambda that assembles the request map,
 * calls the backend through ApiManager with a loading indicator, and on success fills a
 * ScriptRoomGiftParam, wraps it in a ScriptRoomGiftMsg, sends it to the group and hands the param
 * to the caller's callback. If the item carries a gift word, a dialog on the top activity collects
 * the text and then runs the lambda; otherwise the lambda runs at once with an empty string.
 * showGiftLeftAnimtion merges repeated gifts through GiftLeftSubWindow.listDatas, a list it shares
 * with that window.
 */
package com.belvetra.sfb.util

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.im.TIMMsgUtil
import com.tencent.qcloud.tim.uikit.im.util.bean.GiftRunningModel
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.model.EventBusModel
import com.belvetra.lib.getNowOwner
import com.belvetra.lib.toJson
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.api.bean.BackUpInfo
import com.belvetra.sfb.api.bean.MallItem
import com.belvetra.sfb.api.service.CommonService
import com.belvetra.sfb.changeImGiftToLeftGift
import com.belvetra.sfb.view.BackUpWordDialog
import com.belvetra.sfb.view.GiftToastView
import com.belvetra.sfb.view.GiftWordDialog
import com.belvetra.sfb.view.gift.GiftFullScreenUtil
import com.belvetra.sfb.view.giftleft.GiftLeftSubWindow
import id.ServiceLocator
import json.JsonUtils
import org.greenrobot.eventbus.EventBus

/**
 * As an object, its fields live for the whole process and every caller shares them.
 */
object GiftUtils {

    /**
     * Built on first use by a send method, so ServiceLocator must already be able to create
     * CommonService by then.
     */
    private val commenService: CommonService by lazy {
        ServiceLocator.getInstance().create(CommonService::class.java)
    }
    private var giftRunningViews = mutableListOf<GiftToastView>()

    private var giftRunninglist = mutableListOf<GiftRunningModel>()


    /**
     * Clears both gift display surfaces tied to the given activity: the left-side window first,
     * then the full-screen view.
     */
    fun cancelAllView(context: Activity) {
        GiftLeftSubWindow.removeAndCancelView(context)
        GiftFullScreenUtil.removeAndClearView(context)
    }


    /**
     * Sends an item of type BackUpInfo through the backup endpoint, using the item's own id as
     * "id". Its group message is always of type "custom_msg_chat_gift" and is sent with false as
     * the third argument, so this method has no room-send mode. The sender fields read
     * UserUtil.mUserInfo with !!, so a user must be logged in when the request succeeds.
     */
    fun sendBackUpGift(
        mallItem: BackUpInfo,
        groupId: String,
        recicverUser: ImUserList,
        roomId: Long = 0,
        number: Int,
        callsuccess: (ScriptRoomGiftParam) -> Unit
    ) {
        // The lambda's argument is the gift word. This path always puts it in the map, even when
        // it is empty.
        val sendGiftInHttp: (String) -> Unit = {
            val params = mutableMapOf<String, Any>()
            params["id"] = mallItem.id
            params["number"] = number
            val list = listOf(recicverUser.userId)
            params["receive_user_id"] = list
            if (roomId != 0L) {
                // roomId defaults to 0, and 0 means the request carries no room_id at all.
                params["room_id"] = roomId
            }
            val gameid = getKeyFromMap<Any>("gameinfo") as String?
            if (gameid != null) {
                // The game id comes from the shared map under "gameinfo". The `as String?` cast
                // means a non-null value that is not a String throws instead of being skipped.
                params["game_id"] = gameid
            }
            params["gift_word"] = it

            ApiManager.request(
                getNowOwner(),
                commenService.sendBackUpGift(params),
                ActivityUtils.getTopActivity(),
                isShowLoading = true,
                loadingMsg = "送礼中", success = {
                val groupRoomGiftMsg = ScriptRoomGiftParam()
                groupRoomGiftMsg.giftAnimation = mallItem.propAnimationUrl
                groupRoomGiftMsg.giftIconUrl = mallItem.propPicUrl
                groupRoomGiftMsg.giftId = mallItem.id.toString()
                groupRoomGiftMsg.giftName = mallItem.propName
                groupRoomGiftMsg.giftCount = number
                groupRoomGiftMsg.charm = mallItem.charmValue
                groupRoomGiftMsg.senderName = UserUtil.mUserInfo!!.nickname
                groupRoomGiftMsg.userlist = listOf(recicverUser)
                groupRoomGiftMsg.senderId = UserUtil.mUserInfo!!.user_id
                val groupexmsg = ScriptRoomGiftMsg()
                groupexmsg.param = groupRoomGiftMsg
                groupexmsg.type = "custom_msg_chat_gift"
                TIMMsgUtil.sendCustomGroupMsg(groupexmsg.toJson(),
                    groupId,
                    false,
                    false,
                    object : IUIKitCallBack {
                        // The gift_send_success event is posted only after the IM send reports
                        // success. callsuccess, just below, runs right after the send is queued
                        // and does not wait for this callback.
                        override fun onSuccess(data: Any?) {
                            EventBus.getDefault().post(EventBusModel("gift_send_success", mutableMapOf()))
                        }

                        override fun onError(module: String?, errCode: Int, errMsg: String?) {

                        }
                    })
                callsuccess(groupRoomGiftMsg)
            })
        }
        // When a gift word is present and there is no top activity, nothing is sent and
        // callsuccess is never called.
        if (!mallItem.giftWord.isNullOrEmpty()) {
            ActivityUtils.getTopActivity()?.let {
                // The dialog hands the text it collected to the lambda, and that text becomes
                // gift_word.
                BackUpWordDialog(it, mallItem, recicverUser.nickname, recicverUser.avatar) {
                    sendGiftInHttp(it)
                }.showDialog()
            }
        } else {
            sendGiftInHttp("")
        }
    }

    /**
     * Chooses the backup endpoint when mallItem.backPackNum > 0 and the purchase endpoint
     * otherwise. isRoomSend only matters on the purchase path. There it picks
     * "custom_msg_send_gift" when true and "custom_msg_chat_gift" when false, and it is passed as
     * the third argument of sendCustomGroupMsg.
     */
    fun sendGift(
        mallItem: MallItem,
        groupId: String,
        recicverUser: ImUserList,
        roomId: Long = 0,
        number: Int,
        isRoomSend: Boolean = true,
        callsuccess: (ScriptRoomGiftParam) -> Unit
    ) {
        val sendGiftInHttp: (String) -> Unit = {

            if (mallItem.backPackNum > 0) {
                // This path uses backPackId, not the goods id, as "id", and always sends gift_word
                // even when it is empty.
                val params = mutableMapOf<String, Any>()
                params["id"] = mallItem.backPackId
                params["number"] = number
                val list = listOf(recicverUser.userId)
                params["receive_user_id"] = list
                if (roomId != 0L) {
                    params["room_id"] = roomId
                }
                val gameid = getKeyFromMap<Any>("gameinfo") as String?
                if (gameid != null) {
                    params["game_id"] = gameid
                }
                params["gift_word"] = it
                val gameid1 = getKeyFromMap<Any>("gameinfo") as String?
                if (gameid1 != null) {
                    params["game_id"] = gameid1
                }
                // Whatever isRoomSend is, this path's message type is "custom_msg_chat_gift" and
                // false is passed as the third argument. The owner is getNowOwner(), while the
                // purchase path passes null.
                ApiManager.request(
                    getNowOwner(),
                    commenService.sendBackUpGift(params),
                    ActivityUtils.getTopActivity(),
                    isShowLoading = true,
                    loadingMsg = "送礼中", success = {
                    val groupRoomGiftMsg = ScriptRoomGiftParam()
                    groupRoomGiftMsg.giftAnimation = mallItem.animationUrl
                    groupRoomGiftMsg.giftIconUrl = mallItem.picUrl
                    groupRoomGiftMsg.giftId = mallItem.id
                    groupRoomGiftMsg.giftName = mallItem.goodsName
                    groupRoomGiftMsg.giftCount = number
                    groupRoomGiftMsg.charm = mallItem.charmValue
                    groupRoomGiftMsg.senderName = UserUtil.mUserInfo!!.nickname
                    groupRoomGiftMsg.userlist = listOf(recicverUser)
                    groupRoomGiftMsg.senderId = UserUtil.mUserInfo!!.user_id
                    val groupexmsg = ScriptRoomGiftMsg()
                    groupexmsg.param = groupRoomGiftMsg
                    groupexmsg.type = "custom_msg_chat_gift"
                    TIMMsgUtil.sendCustomGroupMsg(groupexmsg.toJson(),
                        groupId,
                        false,
                        false,
                        object : IUIKitCallBack {
                            override fun onSuccess(data: Any?) {
                                EventBus.getDefault().post(EventBusModel("gift_send_success", mutableMapOf()))
                            }

                            override fun onError(module: String?, errCode: Int, errMsg: String?) {

                            }
                        })
                    callsuccess(groupRoomGiftMsg)

                })

            } else {
                // This path sends "goods_id" and the price of the first saleInfo entry, so
                // saleInfo must not be empty or the index throws before any request is made.
                val params = mutableMapOf<String, Any>()
                params["goods_id"] = mallItem.id
                params["number"] = number
                params["price"] = mallItem.saleInfo[0].price
                val list = listOf(recicverUser.userId)
                params["receive_user_id"] = list
                if (roomId != 0L) {
                    params["room_id"] = roomId
                }
                // Unlike the backup path, an empty gift word is left out of the map.
                if (!it.isEmpty()) {
                    params["gift_word"] = it
                }
                val gameid = getKeyFromMap<Any>("gameinfo") as String?
                if (gameid != null) {
                    params["game_id"] = gameid
                }
                ApiManager.request(
                    null,
                    commenService.sendGift(params),
                    ActivityUtils.getTopActivity(),
                    isShowLoading = true,
                    loadingMsg = "送礼中", error = {
                    it?.let {
                        // Only error code 50000 gets special handling here, and a null error
                        // object is ignored. Every other code falls through the when with no extra
                        // action.
                        when (it.errCode) {
                            50000 -> {
                                // The top activity is checked before the refresh, but it is looked
                                // up again inside the refresh callback, so the dialog may open on
                                // whatever activity is on top at that moment.
                                if (ActivityUtils.getTopActivity() != null) {
                                    // Passes true, and the value the refresh delivers goes on to
                                    // goToChargeDialog together with the gift count.
                                    UserRefreshUtil.refreshAndGetWallte(true) {
                                        PayHelper.goToChargeDialog(
                                            ActivityUtils.getTopActivity(),
                                            number,
                                            it
                                        )
                                    }
                                }
                            }

                        }
                    }
                },
                    success = {
                        val groupRoomGiftMsg = ScriptRoomGiftParam()
                        groupRoomGiftMsg.giftAnimation = mallItem.animationUrl
                        groupRoomGiftMsg.giftIconUrl = mallItem.picUrl
                        groupRoomGiftMsg.giftId = mallItem.id
                        groupRoomGiftMsg.giftName = mallItem.goodsName
                        groupRoomGiftMsg.giftCount = number
                        groupRoomGiftMsg.charm = mallItem.charmValue
                        groupRoomGiftMsg.senderName = UserUtil.mUserInfo!!.nickname
                        groupRoomGiftMsg.userlist = listOf(recicverUser)
                        groupRoomGiftMsg.senderId = UserUtil.mUserInfo!!.user_id
                        val groupexmsg = ScriptRoomGiftMsg()
                        groupexmsg.param = groupRoomGiftMsg
                        if (isRoomSend)
                            groupexmsg.type = "custom_msg_send_gift"
                        else
                            groupexmsg.type = "custom_msg_chat_gift"
                        TIMMsgUtil.sendCustomGroupMsg(groupexmsg.toJson(),
                            groupId,
                            isRoomSend,
                            false,
                            object : IUIKitCallBack {
                                override fun onSuccess(data: Any?) {
                                    EventBus.getDefault().post(EventBusModel("gift_send_success", mutableMapOf()))
                                }

                                override fun onError(module: String?, errCode: Int, errMsg: String?) {

                                }
                            })
                        callsuccess(groupRoomGiftMsg)
                    })
            }
        }
        // Same gating as sendBackUpGift, but with GiftWordDialog, which takes the MallItem.
        // Without a top activity, a gift that has a word is silently not sent.
        if (!mallItem.giftWord.isNullOrEmpty()) {

            ActivityUtils.getTopActivity()?.let {
                GiftWordDialog(
                    it,
                    mallItem,
                    recicverUser.nickname,
                    recicverUser.avatar
                ) { sendGiftInHttp(it) }
                    .showDialog()
            }
        } else {
            sendGiftInHttp("")
        }
    }


    /**
     * Behaves like the purchase branch of sendGift, but never checks backPackNum. It always calls
     * the purchase endpoint with goods_id and price, even for an item that has backpack stock.
     */
    fun sendGiftChat(
        mallItem: MallItem,
        groupId: String,
        recicverUser: ImUserList,
        roomId: Long = 0,
        number: Int,
        isRoomSend: Boolean = true,
        callsuccess: (ScriptRoomGiftParam) -> Unit
    ) {
        // Requires saleInfo to have at least one entry, as in sendGift. The gift word is added
        // only when it is non-empty.
        val sendGiftInHttp: (String) -> Unit = {
            val params = mutableMapOf<String, Any>()
            params["goods_id"] = mallItem.id
            params["number"] = number
            params["price"] = mallItem.saleInfo[0].price
            val list = listOf(recicverUser.userId)
            params["receive_user_id"] = list
            if (roomId != 0L) {
                // A zero roomId, the default, leaves room_id out of the request.
                params["room_id"] = roomId
            }
            if (!it.isEmpty()) {
                params["gift_word"] = it
            }
            val gameid = getKeyFromMap<Any>("gameinfo") as String?
            if (gameid != null) {
                params["game_id"] = gameid
            }
            ApiManager.request(
                null,
                commenService.sendGift(params),
                ActivityUtils.getTopActivity(),
                isShowLoading = true,
                loadingMsg = "送礼中", error = {
                it?.let {
                    // As in sendGift, only code 50000 leads to a wallet refresh and then the
                    // charge dialog, and only if a top activity exists when the error arrives.
                    when (it.errCode) {
                        50000 -> {
                            if (ActivityUtils.getTopActivity() != null) {
                                UserRefreshUtil.refreshAndGetWallte(true) {
                                    PayHelper.goToChargeDialog(
                                        ActivityUtils.getTopActivity(),
                                        number,
                                        it
                                    )
                                }
                            }
                        }

                    }
                }
            },
                success = {
                    val groupRoomGiftMsg = ScriptRoomGiftParam()
                    groupRoomGiftMsg.giftAnimation = mallItem.animationUrl
                    groupRoomGiftMsg.giftIconUrl = mallItem.picUrl
                    groupRoomGiftMsg.giftId = mallItem.id
                    groupRoomGiftMsg.giftName = mallItem.goodsName
                    groupRoomGiftMsg.giftCount = number
                    groupRoomGiftMsg.charm = mallItem.charmValue
                    groupRoomGiftMsg.senderName = UserUtil.mUserInfo!!.nickname
                    groupRoomGiftMsg.userlist = listOf(recicverUser)
                    groupRoomGiftMsg.senderId = UserUtil.mUserInfo!!.user_id
                    val groupexmsg = ScriptRoomGiftMsg()
                    groupexmsg.param = groupRoomGiftMsg
                    if (isRoomSend)
                        groupexmsg.type = "custom_msg_send_gift"
                    else
                        groupexmsg.type = "custom_msg_chat_gift"
                    TIMMsgUtil.sendCustomGroupMsg(groupexmsg.toJson(),
                        groupId,
                        isRoomSend,
                        false,
                        object : IUIKitCallBack {
                            // The event fires only when the IM send succeeds. callsuccess below
                            // has already run by then, whatever the outcome.
                            override fun onSuccess(data: Any?) {
                                EventBus.getDefault().post(EventBusModel("gift_send_success", mutableMapOf()))
                            }

                            override fun onError(module: String?, errCode: Int, errMsg: String?) {

                            }
                        })
                    callsuccess(groupRoomGiftMsg)
                })
        }
        if (!mallItem.giftWord.isNullOrEmpty()) {

            ActivityUtils.getTopActivity()?.let {
                GiftWordDialog(
                    it,
                    mallItem,
                    recicverUser.nickname,
                    recicverUser.avatar
                ) { sendGiftInHttp(it) }
                    .showDialog()
            }
        } else {
            sendGiftInHttp("")
        }
    }


    /**
     * Turns a gift param into a left-window model, builds its receiver label, and then either
     * merges it with an equal entry already in GiftLeftSubWindow.listDatas or appends it. In both
     * cases it calls addOneGift with the original param and finishCall.
     */
    fun showGiftLeftAnimtion(
        context: Activity,
        roommsg: ScriptRoomGiftParam,
        finishCall: (ScriptRoomGiftParam) -> Unit
    ) {
        // The param is serialized and then converted, so the left model's fields come from the
        // JSON field names of ScriptRoomGiftParam.
        val s = JsonUtils.toJson(roommsg)

        val modelLeftgift = s.changeImGiftToLeftGift()
        // imJson keeps the JSON of the original param, apart from the converted model.
        modelLeftgift.imJson = JsonUtils.toJson(roommsg)
        // 最多列出三个接收者的名字,多余的以省略号表示
        val listuser = StringBuffer()
        if (modelLeftgift.userlist.size > 3) {
            // With five receivers A–E this yields "A,B,C...". The result has no trailing comma, so
            // the trim below leaves it as it is.
            listuser.append("${modelLeftgift.userlist[0].userName},${modelLeftgift.userlist[1].userName},${modelLeftgift.userlist[2].userName}...")
        } else {
            // Three or fewer names are each followed by a comma, so two receivers give "A,B,". An
            // empty userlist leaves the buffer empty.
            for (item in modelLeftgift.userlist) {
                listuser.append("${item.userName},")
            }
        }
        // Drops the single trailing comma the loop adds, so "A,B," becomes "A,B". An empty buffer
        // stays "".
        modelLeftgift.recicverSingle = if (listuser.endsWith(",")) {
            listuser.substring(0, listuser.length - 1)
        } else {
            listuser.toString()
        }
        // The match uses the left model's equality. Whether two gifts count as the same entry
        // therefore depends on how that class defines equals.
        if (GiftLeftSubWindow.listDatas.contains(modelLeftgift)) {
            val itemModel =
                GiftLeftSubWindow.listDatas[GiftLeftSubWindow.listDatas.indexOf(modelLeftgift)]
            // The combined total goes into theSendGiftSize, and the stored giftCount is left as it
            // was. For example, a stored giftCount of 3 plus an incoming 2 gives theSendGiftSize 5
            // while giftCount stays 3.
            itemModel.theSendGiftSize = itemModel.giftCount + modelLeftgift.giftCount
            // The existing entry is reused, so the window updates that item and no duplicate is
            // added.
            GiftLeftSubWindow.addOneGift(context, itemModel, roommsg, finishCall)
        } else {
            // The new model is added to the shared list before its view is added, so a later gift
            // equal to it will take the merge branch.
            GiftLeftSubWindow.listDatas.add(modelLeftgift)
            GiftLeftSubWindow.addOneGift(context, modelLeftgift, roommsg, finishCall)
        }
    }


    /**
     * Hands the model to HorseRaceLampUtil.addHorse. This object keeps no state of its own for it.
     */
    fun showGiftToastRunningGift(giftRunningModel: GiftRunningModel) {
        HorseRaceLampUtil.addHorse(giftRunningModel)
    }


    fun showFullScreenFromIM(contextnow: Activity, msg: ScriptRoomGiftParam) {
    }
}
