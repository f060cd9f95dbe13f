/*
 * Runs a full-screen activity that opens and closes with dialog-style animations, gives page hooks
 * a fixed start-up order, and bundles helpers for navigation, fragments, the soft keyboard, the
 * status bar and screen density. onCreate works through these steps in order: the Oreo orientation
 * workaround, the enter transition, super.onCreate, then either a restart to the splash activity
 * when saved state exists, or window flags, initEarlyPage, content inflation, status bar setup,
 * registration of the keyboard-height listener, initPageUI and initPageBusiness. The layout
 * listener added in onCreate reports keyboard height to onKeyboardHeight on every layout pass and
 * is removed in onDestroy. dispatchTouchEvent hides the keyboard when a press lands outside the
 * focused EditText. The pushPage methods pass a "param" extra that getParam reads back.
 */
package com.belvetra.lib.base

import android.app.Activity
import android.app.ActivityManager
import android.app.AlarmManager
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
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.databinding.AcitvityBaseDialogBinding
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.tools.KeyboardUtils
import logging.LogUtils
import utils.StatusBarUtils
import org.json.JSONArray
import org.json.JSONObject
import razerdp.basepopup.BasePopupWindow
import com.belvetra.sfb.R

class BaseActivityDialog : AppCompatActivity() {
    private lateinit var binding: AcitvityBaseDialogBinding
    /**
     * The restore branch in onCreate returns before this is assigned, so onCreate only ever stores
     * null here.
     */
    var mSavedInstanceState: Bundle? = null
    var mianbackpress = false

    /** 在初始化前可设置*/
    open fun initEarlyPage(savedInstanceState: Bundle?) {

    }

    /** 界面加载*/
    open fun initPageUI(savedInstanceState: Bundle?) {

    }

    /** 业务加载*/
    open fun initPageBusiness(savedInstanceState: Bundle?) {

    }

    /** 记录进入页面的时间 */
    var createTime: Long = 0L

    /** 进入页面到离开页面的时间差 */
    fun getViewTime() = System.currentTimeMillis() - createTime

    /**
     * 当前页面是否需要射击键盘外点击时收起键盘
     */
    open fun setCurrentPageNeedHideKeyBoard(): Boolean {
        // Read by dispatchTouchEvent on every touch; an override returning false turns off hiding
        // the keyboard on outside taps.
        return true
    }

    /**
     * 是否可以强制横竖屏
     */
    open fun canSetOri(): Boolean {
        return true
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the stored orientation is already unspecified when the
        // framework creates the activity.
        adjustOreo()
        anima()
        super.onCreate(savedInstanceState)
        // Any non-null state means the system is recreating this activity; it then starts the
        // splash activity in a fresh task and finishes, so none of the page hooks run and binding
        // stays uninitialised.
        if (savedInstanceState !=null){
            //从保存的状态重建时，返回启动页
            val activityClass = Class.forName("com.belvetra.sfb.activity.SplashActivity")
            val   intent = Intent(this, activityClass)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
            return
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // Must come before setContentView below, because requesting a window feature after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mSavedInstanceState = savedInstanceState
        createTime = System.currentTimeMillis()
        // Called before inflation, so a subclass can adjust the window or fields before any view
        // exists.
        initEarlyPage(savedInstanceState)
        binding = AcitvityBaseDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Dark status bar text is requested first; initStatusBar runs after it and can override
        // it.
        setStatusBarTextColor(window, true)
        initStatusBar()
        // The same listener instance is removed in onDestroy; it is added after setContentView so
        // the decor view already holds the content.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        initPageUI(savedInstanceState)
        initPageBusiness(savedInstanceState)
    }

    open fun anima() {
        // Pairs with finish, which replaces this closing animation with right-slide animations.
        overridePendingTransition(R.anim.anim_dialog_enter,R.anim.anim_dialog_close)
    }

    /**
     * Each call starts from setToDefaults rather than the current configuration, sets fontScale to
     * 1.05 and applies it to the shared Resources, so text sizes ignore the user's font setting
     * and the other configuration fields are defaults too.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config =  Configuration()
        config.setToDefaults()
        config.fontScale = 1.05F//字体大小倍数
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Only on API 26 exactly, and only for translucent or floating windows, the request is
        // logged and dropped instead of passed on.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            LogUtils.log("avoid calling setRequestedOrientation when Oreo.")
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    private fun adjustOreo(){
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            val result = fixOrientation()
            LogUtils.log("onCreate fixOrientation when Oreo, result = $result")
        }
    }

    /**
     * Reads the hidden Window styleable array by reflection, resolves it against this activity's
     * theme, and asks ActivityInfo.isTranslucentOrFloating about it. Any reflection failure is
     * printed and yields false, which turns off both Oreo workarounds.
     */
    private fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        try {
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val windowField = styleableClass.getField("Window")
            val ints = windowField.get(null) as IntArray

            val ta = obtainStyledAttributes(ints)

            val m = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
            m.isAccessible = true
            isTranslucentOrFloating = m.invoke(null, ta) as Boolean
            // Recycled only on the success path; an exception after obtainStyledAttributes skips
            // this.
            ta.recycle()
            m.isAccessible = false
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }

        return isTranslucentOrFloating
    }

    /**
     * Overwrites screenOrientation in the private mActivityInfo field with UNSPECIFIED; returns
     * true on success and false when the field cannot be found or read.
     */
    private fun fixOrientation(): Boolean {
        try {
            val activity = Activity::class.java
            val field = activity.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field.get(this) as ActivityInfo
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Supplied to getAdapter; item may be null and position is the holder's adapter position at
     * bind time.
     */
    interface AdapterConvert<T> {
        fun onConvert(helper: BaseViewHolder, item: T?, position: Int)
    }

    /**
     * Optional partner to AdapterConvert for partial rebinds that carry payloads.
     */
    interface ConvertPayloads<T>{
        fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>)
    }

    val layoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            // Recomputed on every global layout of the decor view, so onKeyboardHeight can receive
            // the same height many times in a row.
            keyBoardHeight = KeyboardUtils.getKeyboardHeight(window)
            onKeyboardHeight(keyBoardHeight)
        }

    private var keyBoardHeight = 0

    /**
     * Empty by default; override to move views when the keyboard opens or closes.
     */
    open fun onKeyboardHeight(height: Int) {}

    fun openKeyBorad() {
        (this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(0,
            InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun closeKeyBorad(editText: EditText) {
        (this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(editText.windowToken, 0)
    }

    open fun preventQuickClick(view: View) {
        // Disables the view at once and re-enables it through a runnable posted to the view 800 ms
        // later, which drops repeated taps in between.
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 800)
    }

    private fun getStatusBarHeight(): Int {
        // Looks up the framework dimen by name; if the id resolves to 0, getDimensionPixelSize
        // throws NotFoundException.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    open fun setStatusBarTextColor(window: Window, isDarkTextMode: Boolean) {
        var IS_TEXT_MODE_DARK = isDarkTextMode
        val decorView = window.decorView
        // LAYOUT_STABLE is always ORed in; on API 23 and above, true adds LIGHT_STATUS_BAR (dark
        // icons) and false masks it out, while below 23 only the stable flag changes.
        var result = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            result = if (IS_TEXT_MODE_DARK) {
                result or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                result and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
        decorView.systemUiVisibility = result
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Applied each time the window regains focus, for example after a dialog closes or the
        // user returns, so the status and navigation bars stay hidden in sticky immersive mode.
        if (hasFocus) {
            // 页面显示或重回页面时调用
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so these slide-out animations replace the dialog close
        // animation set in anima.
        overridePendingTransition(
            R.anim.anim_activity_in_right,
            R.anim.anim_activity_out_right
        )
    }

    //页面暂停时应用是否已切到后台
    var isBackground = false
    public override fun onResume() {
        super.onResume()
        isBackground = false
    }

    public override fun onDestroy() {
        super.onDestroy()
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this.layoutListener)
    }

    public override fun onPause() {
        super.onPause()
        // Negation of AppUtils.isAppForeground(), recorded on every pause; onResume resets it to false.
        isBackground = !AppUtils.isAppForeground()
    }

    fun toPermissionSetting(context: Context) {
        // NEW_TASK lets a non-activity context start this intent; on API 9 and above it opens the
        // app-details settings screen for the context's package URI.
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", context.packageName, null)
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.action = Intent.ACTION_VIEW
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails")
            intent.putExtra("com.android.settings.ApplicationPkgName", context.packageName)
        }
        context.startActivity(intent)
    }

    //没有token时定时重新启动应用并结束进程
    fun checkToken(mContext: Context): Boolean {
        // A non-empty, non-null token returns true at once.
        if (ApiFactory.token != "" && ApiFactory.token != null) {
            return true
        }
        // Otherwise an RTC alarm fires the app's launch intent 500 ms from now, and System.exit
        // ends the process, so callers only ever see true returned.
        val intent =
            PendingIntent.getActivity(mContext, 0, mContext.packageManager.getLaunchIntentForPackage(mContext.packageName), PendingIntent.FLAG_ONE_SHOT)
        val am = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        am[AlarmManager.RTC, System.currentTimeMillis() + 500] = intent
        System.exit(0)
        return false
	}

    open fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Returns true only when v is an EditText and the press lies strictly outside its window
        // bounds. For an EditText at (100,200) sized 300x80, a press at (150,250) gives false and
        // one at (50,250) gives true; a press exactly on an edge counts as outside, and a null or
        // non-EditText view gives false.
        if (v != null) {
            if (v is EditText) {//判断得到的焦点控件是否包含EditText
                val l = intArrayOf(0, 0)
                v.getLocationInWindow(l)
                val left = l[0]
                val top = l[1]
                val  bottom = top + v.getHeight()
                val  right = left + v.getWidth()

                return if (event.x > left && event.x < right
                    && event.y > top && event.y < bottom
                ) {
                    // 点击的是输入框区域，保留点击EditText的事件
                    false
                } else {
                    true
                }
            }
        }
        return false
    }

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        if (this.setCurrentPageNeedHideKeyBoard()) {
            // Only ACTION_DOWN is checked, and the event always goes on to super, so the tapped
            // view still receives it.
            if (me.action == MotionEvent.ACTION_DOWN) {
                val v = currentFocus
                if (isShouldHideKeyboard(v, me)) {
                    KeyboardUtils.hideSoftInput(v)
                }
            }
        }
        return super.dispatchTouchEvent(me)
    }

    fun getParam(): String? {
        // Null when the page was opened without a "param" extra; the pushPage methods leave out an
        // empty string, so "" arrives as null.
        return intent.getStringExtra("param")
    }

    open fun setCustomDensity(
        activity: Activity,
        application: Application
    ) {
        val appDisplayMetrics: DisplayMetrics = application.getResources().getDisplayMetrics()
        // A value of 0 marks the first call, which stores the application's original density and
        // scaledDensity and registers a callback that refreshes the scaled value when the font
        // scale changes.
        if (sNoncompatDensity == 0f) {
            sNoncompatDensity = appDisplayMetrics.density
            sNoncompatScaledDensity = appDisplayMetrics.scaledDensity
            application.registerComponentCallbacks(object : ComponentCallbacks {
                override fun onConfigurationChanged(newConfig: Configuration) {
                    if (newConfig.fontScale > 0) {
                        sNoncompatScaledDensity =
                            application.getResources().getDisplayMetrics().scaledDensity
                    }
                }

                override fun onLowMemory() {}
            })
        }
        // Density is tied to screen width. For example, widthPixels 1624 gives density 2.0 and
        // densityDpi 320; with original density 3.0 and scaledDensity 3.3, the 1.1 ratio gives
        // scaledDensity 2.2.
        val targetDensity = appDisplayMetrics.widthPixels / 812f
        val targetScaledDensity = targetDensity * (sNoncompatScaledDensity / sNoncompatDensity)
        val targetDensityDpi = (160 * targetDensity).toInt()
        appDisplayMetrics.density = targetDensity
        appDisplayMetrics.scaledDensity = targetScaledDensity
        appDisplayMetrics.densityDpi = targetDensityDpi
        // The same values are written to the activity's metrics so that lookups through both
        // contexts agree.
        val activityDisplayMetrics: DisplayMetrics =
            activity.getResources().getDisplayMetrics()
        activityDisplayMetrics.density = targetDensity
        activityDisplayMetrics.scaledDensity = targetScaledDensity
        activityDisplayMetrics.densityDpi = targetDensityDpi
    }

    companion object {
        /**
         * Works from any Context; an empty params string means no extra is put.
         */
        fun pushPage(
            context: Context, className: Class<*>, params: String = ""
        ) {
            val intent = Intent(context, className)
            if (params != "") intent.putExtra("param", params)
            context.startActivity(intent)
        }
    }

    fun pushPage(
        className: Class<*>, params: String = "", requestCode: Int
    ) {
        val intent = Intent()
        intent.setClass(
            this, className
        )
        if (params != "") intent.putExtra("param", params)
        // The result comes back to onActivityResult with this requestCode.
        startActivityForResult(intent, requestCode)
    }

    fun pushPage(className: Class<*>, params: String = "") {
        val intent = Intent()
        intent.setClass(
            this, className
        )
        if (params != "") intent.putExtra("param", params)
        startActivity(intent)
    }

    fun <T> getAdapter(
        layout: Int,
        list: MutableList<T>,
        ac: AdapterConvert<T>,
        cpl: ConvertPayloads<T>? = null
    ): BaseQuickAdapter<T,BaseViewHolder> {
        return object : BaseQuickAdapter<T, BaseViewHolder>(layout, list) {
            /**
             * Forwards each bind to ac along with helper.adapterPosition.
             */
            override fun convert(helper: BaseViewHolder, item: T?) {
                ac.onConvert(helper, item, helper.adapterPosition)
            }

            override fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {
                // When cpl is null, payload binds do nothing here.
                cpl?.convertPayloads(helper, item, payloads)
            }
        }
    }

    fun JSONArray.toMutableList(): MutableList<JSONObject> {
        val list = mutableListOf<JSONObject>()
        // getJSONObject throws JSONException if any element is not an object; an empty array gives
        // an empty list.
        for (item in 0 until this.length()) {
            list.add(this.getJSONObject(item))
        }
        return list
    }

    open fun removeFragment(fragment: Fragment) {
        // commitNow runs the transaction synchronously, and the AllowingStateLoss form does not
        // throw after state has been saved.
        supportFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
    }

    open fun addFragment( containViewId: Int, fragment: Fragment) {
        // The class's simple name serves as the tag, so adding the same fragment again finds the
        // existing one.
        addFragment(containViewId, fragment, fragment.javaClass.simpleName)
    }

    open fun replaceFragment(containViewId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(containViewId, fragment).commitNowAllowingStateLoss()
    }

    open fun addFragment(
        containViewId: Int, fragment: Fragment, tag: String? = null
    ) {
        var manager = supportFragmentManager
        val existingFragment: Fragment? = manager.findFragmentByTag(tag)
        val newFragment = existingFragment.takeIf { it == fragment } ?: fragment
        manager.beginTransaction().apply {
            // A fragment that is not yet added replaces whatever the container holds, through an
            // asynchronous commit; an added but hidden one is shown; an added, visible one is left
            // as it is with no commit.
            if (!newFragment.isAdded) {
                replace(containViewId, newFragment, tag).commitAllowingStateLoss()
            } else if (newFragment.isHidden) {
                show(newFragment).commitAllowingStateLoss()
            }
        }
    }

    open fun showFragment(fragment: Fragment) {
        // Synchronous show and hide, paired with hideFragment.
        supportFragmentManager.beginTransaction().show(fragment).commitNowAllowingStateLoss()
    }

    open fun hideFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().hide(fragment).commitNowAllowingStateLoss()
    }

    /**
     * 隐藏状态栏
     */
    fun hideStatusBar() {
        // Sets FLAG_FULLSCREEN; showStatusBar clears the same flag.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * 显示状态栏
     */
    fun showStatusBar() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * 初始化状态栏
     */
    open fun initStatusBar() {
        // Runs in onCreate after setStatusBarTextColor; override it to change that status bar
        // setup.
        StatusBarUtils.setStatusBarLightMode(this, false)
        StatusBarUtils.setStatusBarColor(this, 0)
    }

    /**
     * @param backDrawableId toolbar的返回图片
     */
    open fun  initTitleBar(title: String, backDrawableId: Int = R.drawable.toolbar_back_light, onBack: View.OnClickListener? = null): Button? {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Inside apply, findViewById searches only within the toolbar, and the return exits
        // initTitleBar itself; with no R.id.toolbar in the layout, the method returns null.
        toolbar?.apply {
            if (findViewById<View>(
                    R.id.title) != null) {
                findViewById<TextView>(
                    R.id.title)!!.text=title
            }
            setNavigationIcon(backDrawableId)
            // With no listener passed, the back icon finishes the page.
            if (onBack == null) setNavigationOnClickListener { finish() }
            else setNavigationOnClickListener(onBack)
            // May be null if the toolbar has no btn_right child.
            return findViewById(R.id.btn_right)
        }

        return null
    }

    fun showDialog(dialog: BaseDialog) {
        dialog.showDialog()
    }

    fun showPopWindow(pop: BasePopupWindow) {
        pop.showPopupWindow()
    }

    fun showView(view: View) {
        // Adds the view on top of the content frame; a view that already has a parent makes
        // addView throw IllegalStateException.
        window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.addView(view)
    }

    /**
     * app 判断在前台还是后台
     */
    fun isApplicationBroughtToBackground(): Boolean {
        val am =
            getSystemService(Activity.ACTIVITY_SERVICE) as ActivityManager
        val tasks = am.runningAppProcesses
        // A missing process list or no entry for this process yields false, so that case counts
        // as foreground.
        if (tasks != null) {
            // Matches by packageName, so only the process named after the package is considered.
            val process = tasks.firstOrNull { it.processName == packageName }
            if (process != null) {
                // Any importance other than FOREGROUND, such as visible or service, counts as
                // background.
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
        return false
    }

}
