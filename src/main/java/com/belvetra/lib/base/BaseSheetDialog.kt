/*
 * Bottom sheet dialog base. onCreate takes the binding from a subclass's initLayout and sets its
 * root as content. It then gives the window the baseSheetDialog animation, a transparent
 * background, bottom gravity, zero offsets, full width and wrap-content height. showDialog runs
 * initBeforShow, show and initAfterShow in that order. onCreate first runs inside show, so root is
 * still null during the first initBeforShow. The default initAfterShow lets a click on root hide
 * the soft keyboard, and subclasses adjust size, padding and outside-touch cancelling through the
 * open hooks.
 */
package com.belvetra.lib.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.sfb.R

/**
 * 带弹出动画的Dialog 封装
 */
abstract class BaseSheetDialog(context: Context) : Dialog(context) {
    /**
     * Set in onCreate; while it is null, registInputTouchAction attaches nothing.
     */
    var root:View?=null

    //初始化布局
    open fun initLayout(): ViewBinding? = null
    //初始化布局
    open fun layoutView():View? = null

    //初始化数据在展示之前
    open fun initBeforShow() {

    }

    /**
     * 初始化数据在展示之后
     */
    open fun initAfterShow() {
        registInputTouchAction()
    }
    //自动点击隐藏键盘
    open fun registInputTouchAction(){
        // Any exception here is swallowed, so keyboard setup cannot stop initAfterShow.
        try {
            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager //隐藏软键盘
            root?.setOnClickDelay {
                currentFocus
                inputManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            }
        }catch (e:Exception){}

    }

    /**
     * onCreate passes this result to the framework setter of the same name; the default false
     * keeps outside taps from closing the dialog.
     */
    open fun setCanceledOnTouchOutside():Boolean{
        return false;
    }

    /**
     * 设置页面宽度高度
     *
     * 默认宽度全屏、高度自适应
     */
    open fun setWidthAndHeight(lp: WindowManager.LayoutParams){
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws NullPointerException unless a subclass overrides initLayout; layoutView is not
        // used here.
        val binding = initLayout()!!
        root = binding.root
        setContentView(root!!)
        setWindowAttributes()
        setCanceledOnTouchOutside(setCanceledOnTouchOutside())
    }
    open fun setWindowPadding(window: Window){
        val decor = window.decorView
        decor.setPadding(OtherUtil.dip2px(context, 0f), 0, OtherUtil.dip2px(context,0f), 0)
    }

    /**
     * 底部 Dialog
     */
    open fun setWindowAttributes(){
        //设置Dialog的显示动画
        window?.let {
            it.setWindowAnimations(R.style.baseSheetDialog)
            //设置Dialog的背景，为透明色，这样我们设置的颜色就不会受到Dialog本身的背景色的影响了
            it.setBackgroundDrawableResource(R.drawable.dialogTransparent)
            it.setGravity(Gravity.BOTTOM)
            //添加dialog 两端边距
            setWindowPadding(it)
            // The changed attributes are assigned back to the window so the offsets and size take
            // effect.
            it.attributes.apply {
                x = 0
                y = 0
                setWidthAndHeight(this)
            }.let { p->
                it.attributes = p
            }
        }
    }

    open fun windowDeploy() {

        val window: Window? = window
        window?.setWindowAnimations(R.style.baseSheetDialog);
        window?.setBackgroundDrawableResource(R.drawable.dialogTransparent)
        val wl = window?.attributes
        wl?.x = 0
        wl?.y = 0
        window?.attributes = wl
    }

    open fun showDialog(){
        initBeforShow()
        show()
        initAfterShow()
    }
}
