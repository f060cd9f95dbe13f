/*
 * Sets up the process when the app starts: it stores the application context in a companion
 * property for global access, initialises the blankj utilities, registers white-coloured default
 * header and footer creators for SmartRefreshLayout, and initialises PrefsUtil. Reading
 * application before onCreate has run throws, because the property is lateinit.
 */
package com.belvetra.lib.base

import android.app.Application
import android.content.Context
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belvetra.lib.view.refresh.CustomRefreshFooter
import com.belvetra.lib.view.refresh.CustomRefreshHeader
import prefs.PrefsUtil
import com.belvetra.sfb.R
import com.blankj.utilcode.util.Utils

open class BaseApplication : Application() {
    companion object{
        lateinit var application : Context

        /**
         * Renamed on the JVM because the getter of the application property already has the
         * signature getApplication().
         */
        @JvmName("application")
        fun getApplication(): Context = application
    }

    private fun initRefresh() {
        // These creators apply to SmartRefreshLayouts built afterwards, so they are registered in
        // onCreate before any screen builds one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(
                R.color.white,
                android.R.color.white
            )
            CustomRefreshHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            layout.setPrimaryColorsId(
                R.color.white,
                android.R.color.white
            )
            CustomRefreshFooter(context)
        }
    }



    override fun onCreate() {
        super.onCreate()
        application = applicationContext
        // blankj's activity tracking (ActivityUtils.getTopActivity) follows this Application
        Utils.init(this)
        initRefresh()
        PrefsUtil.getInstance(this).initialize()
    }

}
