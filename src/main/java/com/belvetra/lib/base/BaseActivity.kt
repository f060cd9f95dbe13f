/*
 * Provides an abstract activity base that sets up a fullscreen window and runs a fixed startup
 * sequence: it calls initEarlyPage, inflates the layout from initLayout, styles the status bar,
 * then calls initPageUI and then initPageBusiness. It watches global layout changes to report
 * keyboard height, and hides the keyboard when a touch lands outside the focused EditText. It also
 * adds fragment transactions, page launching with a "param" extra, a recycler adapter builder and
 * screen-density scaling. The density code stores the first captured density values in two
 * top-level variables that every activity shares.
 */
package com.belvetra.lib.base

import android.app.Activity
import android.app.AlarmManager
import android.app.ActivityManager
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.tools.KeyboardUtils
import com.belvetra.lib.tools.user.UserUtil
import logging.LogUtils
import utils.StatusBarUtils
import org.json.JSONArray
import org.json.JSONObject
import com.belvetra.sfb.R

/**
 * Subclasses must supply initLayout; the other init hooks are optional and run in the order that
 * onCreate fixes.
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Holds the Bundle given to onCreate; it is null on a fresh launch.
     */
    var mSavedInstanceState: Bundle? = null
    /**
     * Set in onCreate just before initEarlyPage, so getViewTime measures from that point.
     */
    var createTime: Long = 0 //界面创建开始时间
    /**
     * Holds the last value read by layoutListener.
     */
    private var keyBoardHeight = 0
    var mianbackpress = false

    // 是否在后台
    var isBackground = false

    // 初始化页面布局
    abstract fun initLayout(): ViewBinding

    // 需要在setContentView之前处理的事情
    open fun initEarlyPage(savedInstanceState: Bundle?) {}

    // 初始化页面UI
    open fun initPageUI(savedInstanceState: Bundle?) {}

    // 初始化页面业务数据
    open fun initPageBusiness(savedInstanceState: Bundle?) {}

    // 初始化公共状态栏
    open fun initStatusBar() {
        StatusBarUtils.setLightStatusBar(this, false)
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.A4_212531))
    }

    /**
     * 是否需要设置此界面的默认方向
     * @return 默认为true
     */
    open fun canSetOri() = true

    /**
     * This is null when the page was started without the extra; pushPage leaves the extra out when
     * params is empty.
     */
    val param: String?
        get() = intent.getStringExtra("param")

    /**
     * Returns the toolbar's btn_right view, or null when the layout has no R.id.toolbar. A null
     * listener makes the navigation icon finish the activity.
     */
    open fun initTitleBar(
        title: String,
        icon: Int = R.drawable.toolbar_back_light,
        listener: View.OnClickListener? = null
    ): Button? {
        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        if (mToolbar != null) {
            if (mToolbar.findViewById<View>(R.id.title) != null) {
                (mToolbar.findViewById<View>(R.id.title) as TextView).text = title
            }
            mToolbar.setNavigationIcon(icon)
            if (listener == null){
                mToolbar.setNavigationOnClickListener {
                    finish()
                }
            }else{
                mToolbar.setNavigationOnClickListener(listener)
            }
            return mToolbar.findViewById(R.id.btn_right)
        }
        return null
    }

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        // The check runs only on ACTION_DOWN, so the keyboard hides once per gesture and not on
        // each move event.
        if (setCurrentPageNeedHideKeyBoard()) {
            if (me.action == MotionEvent.ACTION_DOWN) {
                val v = currentFocus
                if (isShouldHideKeyboard(v, me)) {
                    KeyboardUtils.hideKeyboard(v)
                }
            }
        }
        return super.dispatchTouchEvent(me)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // This is an assignment, not an OR, so it replaces every earlier visibility flag each
            // time the window gains focus, including the flags set by setStatusBarTextColor.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    //隐藏键盘
    fun closeKeyBorad(editText: EditText) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            editText.windowToken, 0
        )
    }
    //显示键盘
    fun openKeyBorad() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(
            0,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    /**
     * This runs on every resources lookup, including those from getStatusBarHeight. Each call
     * resets the configuration to defaults with fontScale 1.05 before it returns.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()
        configuration.fontScale = 1.05f //把字体大小固定 不受系统字体影响
        res.updateConfiguration(configuration, res.displayMetrics)
        return res
    }

    /**
     * 获取状态栏高度
     */
    private fun getStatusBarHeight(): Int {
        val res = resources
        // An identifier of 0 (not found) makes getDimensionPixelSize throw
        // Resources.NotFoundException.
        val resourceId = res.getIdentifier("status_bar_height", "dimen", "android")
        return res.getDimensionPixelSize(resourceId)
    }

    /**
     * 查询页面耗时
     */
    fun getViewTime(): Long {
        return System.currentTimeMillis() - createTime
    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes the same listener instance that onCreate added, so the decor view's
        // observer keeps no reference to a destroyed activity.
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onResume() {
        super.onResume()
        isBackground = false
    }

    override fun onPause() {
        super.onPause()
        // This stays false when the pause comes from moving to another activity of the same app,
        // and becomes true only when the app as a whole leaves the foreground.
        isBackground = !com.blankj.utilcode.util.AppUtils.isAppForeground()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate, because the orientation recorded in ActivityInfo
        // has to be cleared before the framework checks it.
        adjustOreo()

        anima()
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // This runs only when the activity is rebuilt from saved state. The callback stores
            // the cached user info back into UserUtil.mUserInfo.
            UserUtil.getCacheUserInfo { bean ->
                UserUtil.mUserInfo = bean
            }
        }
        //全屏显示状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // The framework requires window features to be requested before setContentView. Moving
        // this below that call would throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        mSavedInstanceState = savedInstanceState
        createTime = System.currentTimeMillis()
        // Runs before the layout is inflated, so subclasses can change the window or theme here.
        initEarlyPage(savedInstanceState)
        // initLayout is called once here. Its binding is not stored, so subclasses that need it
        // must keep it themselves.
        setContentView(initLayout().root)
        setStatusBarTextColor(
            window, true
        )
        initStatusBar()
        // The listener is added after setContentView, so the first layout pass already reports a
        // keyboard height.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        initPageUI(savedInstanceState)
        initPageBusiness(savedInstanceState)
    }

    private fun adjustOreo() {
        // The check requires both API 26 exactly and a translucent or floating theme. On that
        // release, a fixed orientation on such an activity is rejected at creation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            val result = fixOrientation()
            LogUtils.log("onCreate fixOrientation when Oreo, result = $result")
        }
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On the same API 26 plus translucent case, the request is dropped and logged instead of
        // being passed to the framework.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            LogUtils.log("avoid calling setRequestedOrientation when Oreo.")
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    //添加fragment
    open fun addFragment(containerViewId: Int, fragment: Fragment) {
        // Uses the fragment's simple class name as its tag, so adding two instances of one class
        // gives them the same tag.
        addFragment(containerViewId, fragment, fragment.javaClass.simpleName)
    }


    //添加fragment
    open fun addFragment(containerViewId: Int, fragment: Fragment, tag: String? = null) {
        val tagFragment = supportFragmentManager.findFragmentByTag(tag)
        // The fragment found by tag is used only when it is the very instance passed in; any other
        // match is ignored.
        val fragment1 = if (tagFragment == fragment && tagFragment != null) tagFragment else fragment

        val transaction = supportFragmentManager.beginTransaction()
        // If the fragment is not added, it replaces the container contents. If it is added but
        // hidden, it is shown. If it is added and visible, nothing happens. These commits are
        // queued, unlike the immediate commitNow calls in the methods below.
        if (!fragment1.isAdded) {
            transaction.replace(containerViewId, fragment1, tag).commitAllowingStateLoss()
        } else {
            if (fragment1.isHidden) {
                transaction.show(fragment1).commitAllowingStateLoss()
            }
        }
    }

    //移除fragment
    open fun removeFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
    }

    //隐藏fragment
    open fun hideFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().hide(fragment).commitNowAllowingStateLoss()
    }

    //显示fragment
    open fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().show(fragment).commitNowAllowingStateLoss()
    }

    //替换fragment
    open fun replaceFragment(containerViewId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(containerViewId, fragment)
            .commitNowAllowingStateLoss()
    }

    /**
     * 隐藏状态栏,并且全屏
     */
    fun hideStatusBar() {
        window
            .setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
    }

    /*
     显示状态栏
    */
    fun showStatusBar() {
        // Using a flag value of 0 with a FULLSCREEN mask clears only that one flag and leaves the
        // others alone.
        window.setFlags(
            0,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * 通过反射清除Activity指定的屏幕方向
     */
    private fun fixOrientation(): Boolean {
        try {
            // This reads Activity's private ActivityInfo through reflection. Any failure, such as
            // the field missing, is printed and returns false without changing anything.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field[this] as ActivityInfo
            // Setting the orientation to UNSPECIFIED makes the framework's check for a fixed
            // orientation pass.
            o.screenOrientation =
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun isTranslucentOrFloating(): Boolean {
        var result = false
        try {
            val styleableRes =
                Class.forName("com.android.internal.R\$styleable").getField("Window")[null] as IntArray
            val ta = obtainStyledAttributes(styleableRes)
            try {
                val m = ActivityInfo::class.java.getMethod(
                    "isTranslucentOrFloating", TypedArray::class.java
                )
                m.isAccessible = true
                result = m.invoke(null, ta) as Boolean
                m.isAccessible = false
            } finally {
                // The TypedArray is recycled in finally, so it is released even when the
                // reflective call throws.
                ta.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so every close, including the default toolbar back action,
        // plays the right-side exit animation.
        overridePendingTransition(
            R.anim.anim_activity_in_right,
            R.anim.anim_activity_out_right
        )
    }

    /**
     * Called from onCreate before super.onCreate, so each opening page plays the left-side
     * transition. Subclasses can override it to change or skip that.
     */
    open fun anima() {
        overridePendingTransition(
            R.anim.anim_activity_in_left,
            R.anim.anim_activity_out_left
        )
    }

    // 布局变化时获取键盘高度并回调
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        keyBoardHeight = KeyboardUtils.getKeyboardHeight(window)
        onKeyboardHeight(keyBoardHeight)
    }

    /**
     * 键盘高度回调
     * @param height Int
     * * 键盘高度
     */
    open fun onKeyboardHeight(height: Int) {

    }

    /**
     * 设置当前页面是否需要在点击输入框外时隐藏键盘
     * @return Boolean
     */
    open fun setCurrentPageNeedHideKeyBoard(): Boolean {
        // Returning false turns off the touch check in dispatchTouchEvent for the whole page.
        return true
    }

    open fun setCustomDensity(activity: Activity, application: Application) {
        val appDisplayMetrics = application.resources.displayMetrics
        // A value of 0 means nothing has been captured yet. The first call stores the unmodified
        // app density and registers the font-scale callback once, and later calls reuse the stored
        // values.
        if (sNoncompatDensity == 0f) {
            sNoncompatDensity = appDisplayMetrics.density
            sNoncompatScaledDensity = appDisplayMetrics.scaledDensity

            application.registerComponentCallbacks(object : ComponentCallbacks {
                override fun onConfigurationChanged(newConfig: Configuration) {
                    // A system font-size change refreshes only the stored scaledDensity, so the
                    // ratio on the next call follows the user's font scale.
                    if (newConfig.fontScale > 0) {
                        sNoncompatScaledDensity =
                            application.resources.displayMetrics.scaledDensity
                    }
                }

                override fun onLowMemory() {}
            })
        }
        // The app's pixel width spans 812 dp. For example, 1624 px / 812 = 2, so density is 2.0 and
        // densityDpi is 320.
        val targetDensity = appDisplayMetrics.widthPixels.div(812f)
        // This keeps the user's font scale. For example, an original density of 3.0 with
        // scaledDensity 3.3 and a target of 2.0 gives 3.3 / 3.0 × 2.0 = 2.2.
        val targetScaledDensity = (sNoncompatScaledDensity / sNoncompatDensity) * targetDensity
        val targetDensityDpi = (160 * targetDensity).toInt()

        // Both the application and activity metrics are changed, so resources loaded through
        // either context use the new density.
        appDisplayMetrics.density = targetDensity
        appDisplayMetrics.scaledDensity = targetScaledDensity
        appDisplayMetrics.densityDpi = targetDensityDpi

        val activityDisplayMetrics = activity.resources.displayMetrics
        activityDisplayMetrics.density = targetDensity
        activityDisplayMetrics.scaledDensity = targetScaledDensity
        activityDisplayMetrics.densityDpi = targetDensityDpi
    }

    /**
     * 设置状态栏字体颜色
     *
     * @param isDark true 为字体颜色为黑色
     */
    open fun setStatusBarTextColor(window: Window, isDark: Boolean) {
        val decorView = window.decorView
        var vis = decorView.systemUiVisibility
        vis = vis or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // On API 23 and above, isDark adds the light-status-bar flag (dark text) and false clears
        // it. Below 23, only LAYOUT_STABLE is added.
        decorView.systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isDark) {
                vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        } else {
            vis
        }
    }

    /**
     * 跳转设置权限
     */
    fun toPermissionSetting(context: Context) {
        val intent = Intent()
        // The NEW_TASK flag lets a non-activity context, such as an application context, start the
        // settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        if (Build.VERSION.SDK_INT >= 9) {
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            // Uses the "package" URI scheme with this app's package name, so the details screen
            // opens for this app.
            intent.data = Uri.fromParts("package", context.packageName, null)
        } else {
            if (Build.VERSION.SDK_INT <= 8) {
                intent.action = Intent.ACTION_VIEW
                intent.setClassName(
                    "com.android.settings",
                    "com.android.settings.InstalledAppDetails"
                )
                intent.putExtra("com.android.settings.ApplicationPkgName", context.packageName)
            }
        }
        context.startActivity(intent)
    }

     //防止快速点击
    open fun preventQuickClick(view :View){
        // The view is disabled and re-enabled after 800 ms through postDelayed. A second tap
        // within that window is ignored.
        view.isEnabled = false
        view.postDelayed({view.isEnabled = true}, 800)
    }

    /**
     * 获取自定义Adapter
     *
     * @param layout 布局资源id
     * @param list 数据源
     * @param ac 数据绑定回调
     * @param cpl 局部刷新回调
     * @return
     */
    fun <T> getAdapter(
        layout: Int, list: MutableList<T>, ac: AdapterConvert<T>,
        cpl: ConvertPayloads<T>? = null
    ): BaseQuickAdapter<T, BaseViewHolder> {
        // Each call builds a new anonymous adapter over the given list.
        return object : BaseQuickAdapter<T, BaseViewHolder>(layout, list) {
            override fun convert(helper: BaseViewHolder, item: T?) {
                // Passes helper.adapterPosition, which is the holder's position at bind time.
                ac.onConvert(helper, item, helper.adapterPosition)
            }

            override fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {
                // When cpl is null, payload-only refreshes bind nothing.
                cpl?.convertPayloads(helper, item, payloads)
            }
        }
    }

    interface AdapterConvert<in T> {
        fun onConvert(holder: BaseViewHolder, item: T?, pos: Int)//更新数据
    }

    interface ConvertPayloads<in T> {
        fun convertPayloads(holder: BaseViewHolder, item: T, payloads: List<Any>)//局部刷新数据
    }

    companion object{
        fun pushPage(context: Context, className: Class<*>, params: String ="") {
            val intent = Intent(context, className)
            // An empty params string means no extra is added, so the target's param getter returns
            // null.
            if (params !="")
                intent.putExtra("param", params)
            context.startActivity(intent)
        }
    }

    fun pushPage(className: Class<*>, params: String = "") {
        val intent = Intent(this, className)
        if (params != "")
            intent.putExtra("param", params)
        startActivity(intent)
    }

    fun pushPage(className: Class<*>, params: String = "", requestCode: Int) {
        val intent = Intent(this, className)
        if (params != "")
            intent.putExtra("param", params)
        // The result comes back through onActivityResult with this requestCode.
        startActivityForResult(intent, requestCode)
    }

    fun checkToken(mContext: Context):Boolean {
        // A null or empty token schedules the launch intent through AlarmManager with RTC 500 ms
        // from now, using FLAG_ONE_SHOT, and then ends the process. A present token returns true
        // and has no side effects.
        if (ApiFactory.token == "" || ApiFactory.token == null){
            val restartIntent =
                PendingIntent.getActivity(mContext, 0, mContext.packageManager
                    .getLaunchIntentForPackage(mContext.packageName), PendingIntent.FLAG_ONE_SHOT)
            val mgr = mContext.getSystemService(ALARM_SERVICE) as AlarmManager
            mgr[AlarmManager.RTC, System.currentTimeMillis() + 500] = restartIntent // 500毫秒后重启应用
            System.exit(0)
            return false
        }else{
            return true
        }

    }

    /**
     * 判断应用是否被切到后台
     */
    fun isApplicationBroughtToBackground():Boolean {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // A missing process list or no entry for this process returns false.
        val processes = activityManager.runningAppProcesses
        if (processes != null) {
            val process = processes.firstOrNull { it.processName == packageName }
            // Returns true only when this package's process is found and its importance is
            // anything other than FOREGROUND.
            if (process != null && process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true
            }
        }
        return false
    }


    /**
     * 判断点击的是否是输入框外时是否收起键盘
     *
     * @param view
     * @param event
     */
    open fun isShouldHideKeyboard(view: View?, event: MotionEvent): Boolean {
        if (view != null) {
            if (view is EditText) {
                val location = intArrayOf(0, 0)
                // The view's window coordinates are compared with the touch's x and y, as
                // dispatched to the activity.
                view.getLocationInWindow(location)
                val leftEditText = location[0]
                val topEditText = location[1]
                val rightEditText = leftEditText + view.getWidth()
                val bottomEditText = topEditText + view.getHeight()
                return when {
                    // The comparisons are strict, so a touch exactly on an edge counts as outside.
                    // For example, with left 100 and width 200, right is 300; x = 300 hides the
                    // keyboard, while x = 150 with y inside keeps it open.
                    event.x > leftEditText && event.x < rightEditText -> {
                        !(event.y > topEditText && event.y < bottomEditText)
                    }
                    else -> { // 点击的是输入框外区域
                        true
                    }
                }
            }
        }
        // A null focus, or focus on something other than an EditText, never hides the keyboard.
        return false
    }

    // 将JSONArray转为JSONObject列表
    fun JSONArray.toMutableList() : List<JSONObject>{
        // An empty array gives an empty list. An element that is not a JSONObject makes
        // getJSONObject throw JSONException.
        val len = this.length()
        val dataList = ArrayList<JSONObject>(len)
        for (i in 0 until len) {
            dataList.add(this.getJSONObject(i))
        }
        return dataList
    }

}

/**
 * Shared by every activity in the process. It stays 0 until the first setCustomDensity call
 * captures the original density.
 */
var sNoncompatDensity = 0f

/**
 * Updated by the callback that setCustomDensity registers whenever the system font scale changes.
 */
var sNoncompatScaledDensity = 0f
