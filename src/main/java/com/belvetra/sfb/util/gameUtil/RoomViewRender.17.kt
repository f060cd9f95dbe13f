package com.belvetra.sfb.util.gameUtil

import android.os.Handler
import android.widget.LinearLayout
import android.widget.TextView
import com.kuaishou.akdanmaku.DanmakuConfig
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.setVisible
import com.belvetra.sfb.databinding.ActivityGameBinding
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.view.CardHistoryView
import com.belvetra.sfb.view.PopChatGroupView

class RoomViewRender {

    lateinit var mGameView: ActivityGameBinding


    private lateinit var coinfg: DanmakuConfig


    var isFirstRender=true


    lateinit var mHandler: Handler
    fun setHandler(handler: Handler) {
        this.mHandler=handler
    }

    /**
     * The flag takes effect only through updateConfig; if danmuView has no player yet, coinfg
     * changes but nothing is pushed.
     */
    fun updateDanmuConfig(show :Boolean){
        coinfg.setVisibility(show)
        mGameView.danmuView.danmakuPlayer?.updateConfig(coinfg)
    }

    /**
     * Audience members get the danmu toggle shown and danmu turned on; anyone else has both
     * hidden, overriding any earlier updateDanmuConfig choice.
     */
    fun updateGameDanmuConfig(){
        mGameView.imgGameDanmu.setVisible(GameData.isAudience)
        if (!GameData.isAudience){
            coinfg.setVisibility(false)
            mGameView.danmuView.danmakuPlayer?.updateConfig(coinfg)
        }else{
            coinfg.setVisibility(true)
            mGameView.danmuView.danmakuPlayer?.updateConfig(coinfg)
        }
    }

    fun userSendGift(
        from: Long,
        to: Long,
        giftAnimationUrl: String,
        isOneToMore: Boolean
    ) {

    }

    fun renderUserNewSeat() {

    }

    lateinit var mRoomData: RoomDetailModel


    //用户位置
    var myPosition=0


    var linear: LinearLayout?=null
    lateinit var popChatGroupView : PopChatGroupView


    var cardHistoryView: CardHistoryView? = null

    var tvCountdownBottom:TextView? = null
    var tvBorke:TextView?=null


}
