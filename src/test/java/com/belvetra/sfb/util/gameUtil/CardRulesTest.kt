package com.belvetra.sfb.util.gameUtil

import org.robolectric.RuntimeEnvironment
import com.belvetra.lib.tools.user.UserInfoBean
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.RoomUtils
import com.google.gson.Gson
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameStartUserInfoModel
import android.content.Context
import android.os.Looper
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The card rules the game room rests on: colour ranks, bought counts, a card's top value and the phases of a game detail. */
@RunWith(RobolectricTestRunner::class)
class CardRulesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        RoomUtils.roomData = null
        UserUtil.mUserInfo = Gson().fromJson("""{"user_id":11}""", UserInfoBean::class.java)
        GameData.reSetData()
        GameData.endGameCount = 6
        GameData.colorBlankCount = 3; GameData.colorBlueCount = 3; GameData.colorGreenCount = 1
        GameData.colorYellowCount = 0; GameData.colorRedCount = 2
    }

    @Test
    fun colourRankAndBoughtCounts() {
        assertEquals(1, RoomUtils.getColorRankNow(1)!!.rank)   // ties go to the lower colour
        assertEquals(2, RoomUtils.getColorRankNow(2)!!.rank)
        assertEquals(3, RoomUtils.getColorRankNow(5)!!.rank)
        assertNull(RoomUtils.getColorRankNow(3))
        assertEquals(1, RoomUtils.getColorRankNow(3, boardCount = 3)!!.rank)
        assertEquals(3, RoomUtils.getEndCardBuyColor(2))
        assertEquals(1, RoomUtils.getEndCardBuyColor(3, 2))   // without a room the raw count
    }

    @Test
    fun maxValueSumsTheColumnAndAddsTheRankBonus() {
        GameData.initScoreInfo()
        GameData.mDataScoreInfo[0][0] = 20
        GameData.mDataScoreInfo[1][0] = 10
        // card 1121: colour 1 (blank), star 2; no colour has more than 3 cards -> +30
        assertEquals((30 + 30) * 2, CardsUtil.maxValue(context, "1121"))
        // card 4111: yellow, 0 cards, four colours ahead -> +10, star 1
        assertEquals(10, CardsUtil.maxValue(context, "4111"))
    }

    @Test
    fun updateFollowsTheStepOfTheGameDetail() {
        fun detail(step: Int, speak: Int) = Gson().fromJson(
            """{"seq":7,"global_data":{"game_id_str":"g","cur_rounds":3,"users":[
               {"user_id":11,"funds":100,"status":1,"hand_brands":["2111","1111"]},
               {"user_id":12,"funds":100,"status":1,"hand_brands":["3111"]}]},
               "cur_rounds_data":{"step_type":$step,"speak_type":$speak,"speak_user_index":1,
               "shoot_user_indexs":[0],"shoot_brands":["1111"],"duration":15}}""",
            GameDetailModel::class.java
        )
        var seen: GameStep? = null
        GameData.update(context, detail(0, 0)) { seen = it }
        assertEquals(GameStep.GAME_WAIT_PUT_CARD, seen)
        assertEquals(12L, GameData.mDataWaitPutCardInfo!!.userId)
        assertEquals(3, GameData.currentround)

        GameData.update(context, detail(0, 1)) { seen = it }
        assertEquals(GameStep.GAME_WAIT_PUT_PRICE, seen)
        assertEquals(listOf("1111"), GameData.mDataPutCardInfo!!.brands)

        GameData.update(context, detail(1, 0)) { seen = it }
        assertEquals(GameStep.GAME_SETTLE, seen)
        assertEquals(2, GameData.currentround)

        GameData.update(context, detail(2, 0)) { seen = it }
        assertEquals(GameStep.GAME_WAIT_LOAN, seen)
    }

    @Test
    fun chooseCardPairsAJoinCardOnlyWithAPlainCardOfItsColour() {
        // hand: 1511 join (colour 1), 1121 plain colour 1, 2111 plain colour 2, 1112 fake colour 1
        GameData.mDataUserHandCard = mutableListOf(Gson().fromJson(
            """{"user_id":11,"funds":100,"hand_brands":["1511","1121","2111","1112"]}""",
            GameStartUserInfoModel::class.java))
        GameData.mDataGameStep = GameStep.GAME_WAIT_PUT_CARD
        val cards = List(4) { ImageView(context) }
        fun tap(index: Int) = CardsUtil.chooseCard(context, cards, index, {}, {}, {})

        assertEquals(listOf("1511"), tap(0))
        assertEquals(listOf("2111"), tap(2))             // another colour: the selection moves
        assertEquals(listOf("1511"), tap(0))
        assertEquals(listOf("1112"), tap(3))             // a fake card of its colour doesn't pair
        assertEquals(listOf("1511"), tap(0))
        assertEquals(listOf("1511", "1121"), tap(1))     // the plain card of its colour pairs
        assertEquals(listOf("1511"), tap(1))             // tapped again it goes down alone
        GameData.colorBlankCount = 5                     // the colour would end the round: no pair
        assertEquals(listOf("1511"), tap(1))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))   // the cards' springs come to rest
    }
}
