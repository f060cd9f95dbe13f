/*
 * Holds one app-wide dialog host, a BaseActivityDialog registered through updateActivity, plus the
 * last popup handed in. createActivity keeps a setup callback and launches that host from the
 * current top activity. showPopWindow and showView then draw into whichever host is registered,
 * and clearActivity drops the host and popup. Since all of this is shared mutable state, nothing
 * is shown until updateActivity has set a host.
 */
package com.belvetra.sfb.util

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.base.BaseActivityDialog
import com.belvetra.lib.base.BaseDialog
import razerdp.basepopup.BasePopupWindow

/**
 * 弹窗统一管理
 */
object ActivityDialogUtils {
    /**
     * dialog的Activity
     */
    var nowActivity: BaseActivityDialog? = null

    /**
     *  显示popupWindow
     */
    private var pop: BasePopupWindow? = null

    /**
     * 显示弹窗
     */
    private var nowDialog: BaseDialog? = null


    /**
     * 创建全局dialogActivity
     * @param callSuccess Function1<BaseActivityDialog, Unit>
     * @return Unit
     */
    fun createActivity(callSuccess:  (BaseActivityDialog)-> Unit ){
        // Stored before the launch, and kept even when no top activity exists; clearActivity does
        // not reset it.
        this.callSuccess=callSuccess
        if(ActivityUtils.getTopActivity()!=null){
            ActivityUtils.getTopActivity().startActivity(Intent(ActivityUtils.getTopActivity(), BaseActivityDialog::class.java))
        }
    }

    /**
     * 创建全局dialogActivity回调
     */
    var callSuccess:  ((BaseActivityDialog)-> Unit)? = null

    /**
     * 清空
     */
    fun clearActivity(){
        nowActivity=null
        pop=null
        nowDialog=null
    }

    /**
     * 更新
     * @param activity BaseActivityDialog
     */
    fun updateActivity(activity: BaseActivityDialog) {
        nowActivity=activity
    }




    /**
     * 展示dialog条件
     */
    fun showNow(){

        if(nowActivity!=null){
            // With no host the popup is still kept, so a later showNow after updateActivity can
            // show it.
            pop?.let {
                nowActivity!!.showPopWindow(it)

            }

        }
    }

    /**
     * 显示view
     * @param view View
     * @param width Int
     * @param height Int
     * @param gravity Int
     */
    fun showView(view: View,width:Int,height:Int,gravity:Int=Gravity.CENTER){
        view.layoutParams= FrameLayout.LayoutParams(width, height, gravity)
        if(nowActivity!=null){
             // Without a host the view is not kept anywhere and is not shown later.
             nowActivity!!.showView(view)
        }


    }

     /** 显示popuwindow
     * @param pop BasePopupWindow
     */
     fun showPopWindow(pop: BasePopupWindow) {
        this.pop=pop
        showNow()


    }

}
