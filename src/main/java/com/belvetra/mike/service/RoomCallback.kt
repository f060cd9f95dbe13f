/*
 * Lists the callbacks through which room events reach a listener: Agora speaker volumes, members
 * joining, waiting, leaving or being kicked, seat and ready changes, game start and card plays,
 * the Sothebys game's status, offers, loans, settlement and end, match changes, and disband
 * stages. Each method receives the parsed model for a single event. Most of those models are
 * nullable, so an implementation must cope with a missing payload.
 */
package com.belvetra.mike.service

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.im.util.bean.room.BaseScriptRoomMsgModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysGotBrandModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysOutsBrandModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysPassModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.DisBandModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameRoomPlayCardModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameStartModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmRoomMutchChangeModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysEndModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysLoanModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceRetModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysPlayCardsRetModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysStatusChgModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgCancelReadyBean
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgGameStartModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgKickOutModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgReadyModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserJoinModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserLeaveModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.UserPopModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.UserWaitModel

import io.agora.rtc.IRtcEngineEventHandler

interface RoomCallback {

    /**
     * Receives Agora volume reports: one AudioVolumeInfo per active speaker plus the mixed total
     * volume, enough to mark who is talking right now.
     */
    fun onUsersTalk(
        speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>,
        totalVolume: Int
    )

    fun onUserJoinRoom(it: ScriptRoomUserJoinModel?)
    fun onUserLeaveRoom(it: ScriptRoomUserLeaveModel?)

    fun onRoomUserJoinWait(it: UserWaitModel)

    fun onUserReady(it: ScriptRoomMsgReadyModel?)
    fun onUserCancelReady(it: ScriptRoomMsgCancelReadyBean?)
    fun onUserDownPos(it: UserPopModel)
    fun onUserPopPos(it: UserPopModel)
    fun onRoomConfigChange(it: BaseScriptRoomMsgModel?)
    fun onOwnerQuit(it: BaseScriptRoomMsgModel?)
    /**
     * onMeJoinChannel, onMeLeaveGroup and onMeLeave carry no payload and report only the local
     * user's own membership changes.
     */
    fun onMeJoinChannel()
    fun onMeLeaveGroup()
    fun onStartGame(it: ScriptRoomMsgGameStartModel?)
    fun onMeLeave()

    fun onGameStart(model: GameStartModel?)

    fun onUserPlayerCard(model: GameRoomPlayCardModel?)

    /**
     * Hands over the raw V2TIMMessage unparsed, so the implementation must read its contents
     * itself.
     */
    fun onGroupMsg(model: V2TIMMessage)
    fun onGmSothebysStatusChg(model: GmSothebysStatusChgModel?)
    fun onGmSothebysOfferPriceRet(model: GmSothebysOfferPriceRetModel?)

    /**
     * isAddMoney defaults to false at every call site that omits it; Kotlin does not let
     * overriding implementations declare a default of their own.
     */
    fun onGmSothebysSettle(model: GmSothebysSettleModel?, isAddMoney: Boolean = false)

    fun onGmSothebysOfferPrice(model: GmSothebysOfferPriceModel?)

    fun onGmSothebysLoan(model: GmSothebysLoanModel?)

    fun onGmSothebysPlayCardsRet(model: GmSothebysPlayCardsRetModel?)

    fun onGmSothebysEnd(model: GmSothebysEndModel?)
    fun onCmdGmSothebysPass(model: CmdGmSothebysPassModel?)

    fun onCmdGmSothebysOutsBrand(model: CmdGmSothebysOutsBrandModel?)
    fun onCmdGmSothebysGotBrand(model: CmdGmSothebysGotBrandModel?)
    fun roomMutchSuccess(model: GmRoomMutchChangeModel)

    fun onKickOutUser(model: ScriptRoomMsgKickOutModel?)
    /**
     * disBand, disBandVote and disBandRet all take the same non-null DisBandModel, so the stage is
     * told apart by which method is called, not by the model type.
     */
    fun disBand(model: DisBandModel)

    fun disBandVote(model: DisBandModel)

    fun disBandRet(model: DisBandModel)
}
