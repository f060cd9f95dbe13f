/*
 * Top sheet dialog base. onCreate sets the subclass binding root as content, turns off background
 * dimming and sizes the window to full width with wrap-content height. showDialog calls
 * windowDeploy to apply the baseTopSheetDialog animation and a transparent background, enables
 * outside-touch cancelling, and then runs initBeforShow, show and initAfterShow.
 */
package com.belvetra.lib.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.sfb.R

abstract class BaseTopSheetDialog(context: Context):Dialog(context) {
    //初始化布局
    open fun initLayout(): ViewBinding? = null
    //初始化布局
    open fun layoutView():View?{
        return null;
    }

    //初始化数据在展示之前
    open fun initBeforShow() {

    }

    /**
     * 初始化数据在展示之后
     */
    open fun initAfterShow() {

    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws NullPointerException unless a subclass overrides initLayout.
        initLayout()!!.run {
            setContentView(this.root)
        }

        //获取当前Dialog所在的窗体
        window!!.apply {
            // A dim amount of 0 leaves the content behind the dialog undarkened.
            setDimAmount(0f);
            //添加dialog 两端边距
            decorView.setPadding(OtherUtil.dip2px(this@BaseTopSheetDialog.context, 0f), 0, OtherUtil.dip2px(this@BaseTopSheetDialog.context, 0f), 0)
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }.let {
                setAttributes(it)
            }
        }

    }

    open fun windowDeploy() {
        //设置Dialog的显示动画
        window?.let {
            it.setWindowAnimations(R.style.baseTopSheetDialog)
            //设置Dialog的背景，为透明色，这样我们设置的颜色就不会受到Dialog本身的背景色的影响了
            it.setBackgroundDrawableResource(R.drawable.dialogTransparent)
            it.attributes?.apply {
                x = 0
                y = 0
            }.let { constructor->
                window?.setAttributes(constructor)
            }

        }


    }

    /**
     * windowDeploy runs before show so the animation and background are in place when the window
     * first appears.
     */
    open fun showDialog(){
        windowDeploy()
        setCanceledOnTouchOutside(true)
        initBeforShow()
        show()
        initAfterShow()
    }
}
