package com.belvetra.sfb.activity.guide

import android.app.Activity
import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.belvetra.sfb.AppRun
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.guide.GuideType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 7: the tutorial: GuideActivity starts a lesson, which plays offline to its end with the clock advanced. */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    @Before
    fun server() {
        AppRun.pointServer()
    }

    @Test
    fun auctionLessonRunsToItsEnd() {
        AppRun.loginByPhone("13800000007")
        val chooser = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        chooser.findViewById<View>(R.id.fa_newer_stage_guide).performClick()
        AppRun.idle()
        chooser.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_guide).getChildAt(0).performClick()
        val intent = AppRun.nextStarted(chooser)!!
        assertEquals(20, (intent.getSerializableExtra("guideType") as GuideType).type)

        val lesson = Robolectric.buildActivity(GuideGameActivity::class.java, intent).setup().get()
        assertTrue(play(lesson) { lesson.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(lesson).resultCode)
    }

    /** Advances the clock; taps the highlighted target of each tip and the confirm button of each guide dialog. */
    private fun play(activity: Activity, steps: Int = 3000, done: () -> Boolean): Boolean {
        repeat(steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return true
            masks(activity.window.decorView).lastOrNull()?.let { tap(it) }
            AppRun.shownDialogs().lastOrNull()?.let { d ->
                listOf(R.id.txv_continuous, R.id.txv_confirm, R.id.btn_confirm)
                    .firstNotNullOfOrNull { d.findViewById<View>(it)?.takeIf { v -> v.isShown } }?.performClick()
            }
        }
        return done()
    }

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
