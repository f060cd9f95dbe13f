/*
 * ViewBuild subclass whose buildView, run at construction, only calls the empty initAfterShow.
 */
package com.belvetra.sfb.view.commenView

import android.app.Activity

class RankView(var context :Activity): ViewBuild(context) {
    init {
        buildView()
    }

    //创建自定义视图
    override fun buildView() {
        initAfterShow()
    }

    //弹窗初始化之后执行
    fun initAfterShow() {

    }
}
