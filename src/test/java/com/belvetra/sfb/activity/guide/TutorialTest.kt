package com.belvetra.sfb.activity.guide

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.lib.ViewClickDelay
import com.belvetra.sfb.AppRun
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.CustomWebActivity
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.dialog.guide.GuideMascotDialog
import com.belvetra.sfb.util.guide.DataUtil
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.guide.Constant
import com.belvetra.sfb.util.gameUtil.CardsUtil
import androidx.core.view.children
import org.greenrobot.eventbus.EventBus
import prefs.PrefsUtil
import com.blankj.utilcode.util.Utils
import com.belvetra.stub.server.Players
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The tutorial: GuideActivity starts each lesson, which plays offline with the clock advanced. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)   // the lesson first: the chooser test leaves guide state behind
class TutorialTest {
    @Before
    fun server() {
        AppRun.pointServer()
        UserUtil.mUserInfo = null   // no login left over from another test: each test logs in itself
        EventBus.getDefault().removeAllStickyEvents()   // nor a guide step posted for another lesson
        Utils.init(RuntimeEnvironment.getApplication())   // the top-activity tracking follows this test's application
    }

    @Test
    fun chooserStartsEachLesson() {
        val login = AppRun.loginByPhone("13800000017")
        while (shadowOf(login).nextStartedActivity != null) Unit   // the main screen the login page opened
        val chooser = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        // tab 1: the auction ways, settlement and advanced lessons
        chooser.findViewById<View>(R.id.fa_newer_stage_guide).performClick()
        listOf(20, 21, 22, 23).forEachIndexed { i, type ->
            val intent = tapItem(chooser, i)
            assertEquals(GuideGameActivity::class.java.name, intent.component!!.className)
            assertEquals(type, (intent.getSerializableExtra("guideType") as GuideType).type)
        }
        // tab 0: learn while playing (with the players of its first round), a full round in a real room, the video page
        AppRun.waitFor(1000) { false }
        chooser.findViewById<View>(R.id.fa_newer_game_guide).performClick()
        val teach = tapItem(chooser, 0)
        assertEquals(100, (teach.getSerializableExtra("guideType") as GuideType).type)
        assertNotNull(teach.getSerializableExtra("userList"))
        assertEquals(GameActivity::class.java.name, tapItem(chooser, 1).component!!.className)
        assertEquals(CustomWebActivity::class.java.name, tapItem(chooser, 2).component!!.className)
    }

    @Test
    fun auctionLessonPlaysToItsEnd() {
        val controller = startLesson("13800000007", 20, 0).second
        val lesson = controller.get()
        // each turn ends in its congratulation, whose button starts the next auction way; the pricing turn ends the lesson
        val learned = DataUtil.LEARNED.AUCTION_ONE.name + "_" + lesson.mRealUserId
        assertTrue(play(lesson) { PrefsUtil.get(learned, 0) == 1 })
        assertEquals(4, lesson.mGuideType?.turn)
        // its congratulation goes on to the second auction way
        AppRun.waitFor(1000) { false }
        AppRun.shownDialogs().last { owner(it.context) == lesson }.findViewById<View>(R.id.txv_continuous).performClick()
        assertEquals(21, lesson.mGuideType?.type)
        assertTrue(nextLessonStarted(lesson))
        controller.pause().stop().destroy()
    }

    @Test
    fun playingLessonPlaysItsRoundAndClaimsTheReward() {
        val (chooser, controller) = startLesson("13800000100", 100, 0)
        val lesson = controller.get()
        // the chooser only asks whether the second stage is done: no reward yet
        val me = UserUtil.mUserInfo!!.user_id.toLong()
        val gold = Players.gold(me)
        AppRun.waitFor(1000) { false }
        assertEquals(gold, Players.gold(me))
        var put: Any? = null
        // the players sell their cards round the table, each hand guide raises one of the player's cards, to the settlement and the newbie reward
        assertTrue(play(lesson) {
            // the player puts each raised card with the put-card button
            lesson.mBinding.btnPutCard.takeIf { it.tag is Int && it.tag != put && !GameData.isCardUpping }
                ?.let { put = it.tag; Thread.sleep(600); it.performClick() }   // past the click delay
            // the mascot's hints have no button: a tap on them goes on
            AppRun.shownDialogs().lastOrNull { it is GuideMascotDialog }?.let { (it.findViewById<View>(R.id.container).parent as View).performClick() }
            AppRun.waitFor(1) { lesson.isFinishing }
        })
        assertEquals(41, put)
        // the newbie reward's dialog ends the lesson with RESULT_OK; the chooser opens the second round in a real room
        assertEquals(Activity.RESULT_OK, shadowOf(lesson).resultCode)
        assertEquals(1, Constant.getLearnState("learned_stage_1"))
        assertEquals(gold + 1000, Players.gold(me))
        chooser.onActivityResult(chooser.ROUND2_REQUEST, shadowOf(lesson).resultCode, shadowOf(lesson).resultIntent)
        assertEquals(GameActivity::class.java.name, AppRun.nextStarted(chooser)!!.component!!.className)
        controller.pause().stop().destroy()
    }

    @Test
    fun darkLessonPlaysToItsEnd() {
        val controller = startLesson("13800000021", 21, 1).second
        val lesson = controller.get()
        // the dark turns, then the union turns; the last one saves the lesson's learned flag and congratulates,
        // whose button hands on to the settlement lesson (22)
        val learned = DataUtil.LEARNED.AUCTION_TWO.name + "_" + lesson.mRealUserId
        assertTrue(play(lesson) { lesson.mGuideType?.type == 22 })
        assertEquals(1, PrefsUtil.get(learned, 0))
        assertTrue(nextLessonStarted(lesson))
        controller.pause().stop().destroy()
    }

    @Test
    fun settlementLessonPlaysToItsEnd() {
        val controller = startLesson("13800000022", 22, 2).second
        val lesson = controller.get()
        // value 1, its settlement and the second turn's buy, then value 2 to the game over; the last tip saves the flag
        val learned = DataUtil.LEARNED.AUCTION_SETTLE.name + "_" + lesson.mRealUserId
        assertTrue(play(lesson) { PrefsUtil.get(learned, 0) == 1 })
        assertEquals(1, PrefsUtil.get(DataUtil.LEARNED.VALUE1.name, 0))
        // its congratulation goes on to the advanced lesson
        assertTrue(play(lesson) { lesson.mGuideType?.type == 23 })
        assertTrue(nextLessonStarted(lesson))
        controller.pause().stop().destroy()
    }

    @Test
    fun advancedLessonPlaysToItsEnd() {
        val controller = startLesson("13800000023", 23, 3).second
        val lesson = controller.get()
        // four skills (low star first, green first, a fair price, end the round when first), then the settle board
        assertTrue(play(lesson) { playMine(lesson); lesson.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(lesson).resultCode)
        assertEquals(1, PrefsUtil.get(DataUtil.LEARNED.AUCTION_ADVANCED.name + "_" + lesson.mRealUserId, 0))
        controller.pause().stop().destroy()
    }

    @Test
    fun yellowAndGreenTipOfTheSettlementLessonPointsAtTheYellowDot() {   // runs last: it leaves its lesson mid-tip
        val lesson = startLesson("13800000122", 22, 2).second.get()
        var tip: View? = null
        // value 1's tips, up to the one on yellow and green having five cards each
        assertTrue(play(lesson) {
            tip = masks(lesson.window.decorView).lastOrNull { it.findViewById<TextView>(R.id.txv_content)?.text?.startsWith("黄色和绿色") == true }
            tip != null
        })
        // its highlight is on the yellow dot: rvScore's rows are black, blue, green, yellow, red
        val yellow = lesson.mBinding.rvScore.layoutManager!!.findViewByPosition(3)!!
        val rect = tip!!.javaClass.getDeclaredField("targetRect").apply { isAccessible = true }.get(tip) as RectF
        val at = IntArray(2).also { yellow.getLocationInWindow(it) }
        val origin = IntArray(2).also { tip!!.getLocationInWindow(it) }
        assertTrue(rect.contains(at[0] - origin[0] + yellow.width / 2f, at[1] - origin[1] + yellow.height / 2f))
    }

    /** The player's own moves of lesson 23: the card its tips ask for (4311, then a one-star green), the offered price. */
    private fun playMine(l: GuideGameActivity) {
        if (l.setPriceDialog?.isShow == true) { l.setPriceDialog!!.findViewById<View>(R.id.btn_set_price).performClick(); return }
        if (GameData.mDataGameStep != GameStep.GAME_WAIT_PUT_CARD || GameData.mDataWaitPutCardInfo?.userId != UserUtil.mUserInfo?.user_id
            || masks(l.window.decorView).isNotEmpty()) return
        val cards = l.mBinding.rlMyCardsZone.children.toList()
        if (cards.any { it.tag == 1 }) { l.mBinding.btnPutCard.performClick(); return }
        val i = GameData.myHandCard.indexOfFirst { id ->
            if (l.mGuideType?.round == 0) id == "4311" else CardsUtil.getCardInfoById(l, id).let { it.color == 3 && it.star <= 1 } }
        if (i >= 0) cards[i].performClick()
    }

    /** Logs in, opens the chooser (its tab 1 for the stage lessons), taps the lesson and starts what the chooser asks for. */
    private fun startLesson(phone: String, type: Int, index: Int): Pair<GuideActivity, ActivityController<GuideGameActivity>> {
        val login = AppRun.loginByPhone(phone)
        while (shadowOf(login).nextStartedActivity != null) Unit
        val chooser = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        if (type != 100) chooser.findViewById<View>(R.id.fa_newer_stage_guide).performClick()
        val intent = tapItem(chooser, index)
        assertEquals(type, (intent.getSerializableExtra("guideType") as GuideType).type)
        return chooser to Robolectric.buildActivity(GuideGameActivity::class.java, intent).setup()
    }

    private fun tapItem(chooser: Activity, index: Int): Intent {
        AppRun.waitFor(1000) { false }   // past the click delay of the last tap
        val list = chooser.findViewById<RecyclerView>(R.id.rv_guide)
        list.scrollToPosition(index)
        AppRun.idle()
        list.layoutManager!!.findViewByPosition(index)!!.performClick()
        return AppRun.nextStarted(chooser)!!
    }

    /**
     * The lesson handed on to has loaded and shows its first tip: its data-loaded event, posted to the main looper,
     * is delivered before the test ends (a main-looper message dropped at the test's end leaves EventBus's main
     * poster marked busy, and no later test's lesson would get its events).
     */
    private fun nextLessonStarted(lesson: Activity) = AppRun.waitFor { masks(lesson.window.decorView).isNotEmpty() }

    /** Advances the clock; taps the highlighted target of each tip and the confirm button of each guide dialog. */
    private fun play(activity: Activity, steps: Int = 3000, done: () -> Boolean): Boolean {
        repeat(steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return true
            val mask = masks(activity.window.decorView).lastOrNull()?.also { tap(it) }
            val dialog = AppRun.shownDialogs().lastOrNull { owner(it.context) == activity }?.also { d ->
                listOf(R.id.txv_continuous, R.id.txv_confirm, R.id.btn_confirm)
                    .firstNotNullOfOrNull { d.findViewById<View>(it)?.takeIf { v -> v.isShown } }
                    ?.let { Thread.sleep(ViewClickDelay.SPACE_TIME.toLong()); it.performClick() }   // the click delay counts real time
            }
            // a tip popup left alone for a while is closed, as a tap outside it does
            val pop = shadowOf(activity.application).latestPopupWindow?.takeIf { it.isShowing && mask == null && dialog == null }
            popSteps = if (pop != null && pop === lastPop) popSteps + 1 else 0
            lastPop = pop
            if (popSteps >= 4) pop?.dismiss()
        }
        return done()
    }

    private fun owner(c: Context?): Context? = if (c is ContextWrapper && c !is Activity) owner(c.baseContext) else c

    private var lastPop: PopupWindow? = null
    private var popSteps = 0

    private fun masks(view: View): List<View> {
        val out = mutableListOf<View>()
        if (view.javaClass.simpleName == "MaskView") out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(masks(view.getChildAt(i)))
        return out
    }

    private fun tap(mask: View) {
        val rect = mask.javaClass.getDeclaredField("targetRect").apply { isAccessible = true }.get(mask) as RectF
        val t = SystemClock.uptimeMillis()
        mask.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0))
        mask.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0))
    }
}
