/*
 * Robolectric tests that drive ApiManager.request with a response already held in LiveData. Each
 * test runs the main looper, then checks which callback fired and which toast appeared. What the
 * callbacks receive is stored in local variables and asserted after call returns.
 */
package com.belvetra.lib.http.retrofit

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.Response

/**
 * How ApiManager.request hands a response to its callers: the body of a 200 to success, the error
 * body of a failed call to fail with its message shown, nothing for other 2xx codes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiManagerTest {

    data class Room(val id: Int = 0)

    /**
     * A hand-made lifecycle owner whose state the tests set, so request has a live owner without
     * an activity.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Before
    fun setUp() {
        BaseApplication.application = RuntimeEnvironment.getApplication()
        // LiveData delivers only to observers whose owner is at least STARTED, so without RESUMED
        // no callback would run.
        owner.registry.currentState = Lifecycle.State.RESUMED
    }

    /**
     * The LiveData is created holding the response, so observing it delivers at once. Idling the
     * main looper then runs anything request posted, before the assertions read the results.
     */
    private fun <T> call(response: Response<T>, fail: (HttpErrorModel?) -> Unit, success: (T) -> Unit) {
        ApiManager.request(func = MutableLiveData(response), lifecycleOwner = owner, error = fail, success = success)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun okBodyGoesToSuccess() {
        var got: Room? = null
        var failed = false
        call(Response.success(200, Room(7)), { failed = true }) { got = it }
        assertEquals(Room(7), got)
        assertFalse(failed)
    }

    @Test
    fun errorBodyGoesToFailAndIsShown() {
        val body = """{"err_code":50000,"err_msg":"余额不足"}""".toResponseBody("application/json".toMediaType())
        var error: HttpErrorModel? = null
        var succeeded = false
        // 480 is outside 2xx, so the parsed err_code and err_msg reach fail, and the message is
        // toasted.
        call(Response.error<Room>(480, body), { error = it }) { succeeded = true }
        assertEquals(50000, error!!.errCode)
        assertEquals("余额不足", error!!.errMsg)
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())
        assertFalse(succeeded)
    }

    @Test
    fun emptyErrorBodyGivesFailNull() {
        var called = false
        // Starts non-null, so assertNull proves that fail was called with null and not left
        // untouched.
        var error: HttpErrorModel? = HttpErrorModel()
        call(Response.error<Room>(500, "".toResponseBody(null)), { called = true; error = it }) { }
        assertEquals(true, called)
        assertNull(error)
    }

    @Test
    fun otherSuccessCodeOnlyToasts() {
        var called = false
        // 204 is a success code but not 200, so neither callback runs. Both lambdas set the same
        // flag to catch either one.
        call(Response.success(204, Room(1)), { called = true }) { called = true }
        assertFalse(called)
        assertEquals("获取数据异常", ShadowToast.getTextOfLatestToast())
    }
}
