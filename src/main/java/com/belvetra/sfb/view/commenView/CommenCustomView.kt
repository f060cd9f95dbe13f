/*
 * Hosts a ViewBuild layout inside a full-screen FrameLayout that is attached directly to the
 * activity's content root, so it works as a lightweight overlay dialog. The nested Builder creates
 * the container and collects layout parameters, content and dismiss hooks. Its build call then
 * adds the bound content and attaches the container. buildView must run before build or
 * setOnDissMissListener, which otherwise throw. Every dismissal path clears the children and
 * detaches the container from the content root.
 */
package com.belvetra.sfb.view.commenView

import android.app.Activity
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.belvetra.sfb.setOnClickDelay

import util.DensityUtil
import logging.LogUtils

/*
* 通用的View弹窗
* */
class CommenCustomView(private var context: Activity) :
    FrameLayout(context) {

    /**
     * Content provider; it stays null until Builder.buildView sets it.
     */
    private var builder: ViewBuild? = null

    //是否获取焦点并消费返回键事件
    private var backdis = true
    /**
     * Starts as MATCH_PARENT in both directions (-1, -1). The Builder setters change this same
     * object, so their values take effect when build attaches the view.
     */
    private var layoutParamsCustom: LayoutParams = LayoutParams(-1, -1)

    init {
        layoutParams = layoutParamsCustom
        // Focusability is read once here, while backdis is still true; setOnKeyBackPressDismiss
        // later changes only the value that onKeyDown returns.
        isFocusable = backdis
        isFocusableInTouchMode = backdis
    }
    //从根布局中移除自身
    private fun removeSelf() {
        this.removeAllViews()
        (context.window.decorView.findViewById(android.R.id.content) as ViewGroup).removeView(this)
    }

    //绑定自定义视图
    fun bindView() {
        builder?.run {
            this@CommenCustomView.addView(this.binding123.root)
        }
    }

    //返回键移除自身
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back removes the overlay whatever backdis holds; backdis only decides whether the event
        // is reported as consumed. Other keys return the same value without removing anything.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            removeAllViews()
            (context.window.decorView.findViewById(android.R.id.content) as ViewGroup).removeView(this)
            return backdis
        }
        return backdis
    }

    //设置点击关闭事件
    fun setOnDissmiss(id: Int, call: () -> Unit) {
        // Does nothing when no content is set or when the id is not found in the content layout.
        builder?.also { build ->
            build.binding123.root.findViewById<View>(id)?.also { child ->
                child.setOnClickDelay {
                    // The overlay is detached before the callback runs, so call finds it already
                    // gone.
                    removeAllViews()
                    (context.window.decorView.findViewById(android.R.id.content) as ViewGroup).removeView(this)
                    call()
                }
            }
        }
    }



    class Builder(context: Activity) {
        var contextnow: Activity
        var view: CommenCustomView
        init {
            contextnow = context
            view = CommenCustomView(contextnow)
        }

        //build
        fun build(): Builder {
            // With no builder, run is skipped and the elvis branch throws.
            view.builder?.run {
                view.bindView()
                (this@Builder.contextnow.window.decorView.findViewById(android.R.id.content) as ViewGroup).addView(
                    view
                )
            } ?: throw RuntimeException("请设置内容视图")
            return this
        }
        //add 一个自定义的构建VIew链接当前的位置
        fun buildView(builder: ViewBuild): Builder {
            this.view.builder = builder
            return this
        }
        fun removeSelf() {
            LogUtils.log("移除金币视图")
            view.removeSelf()
        }
        //设置gravity
        fun setGravity(gravity: Int): Builder {
            // Changes the shared params, so it only matters if called before build attaches the
            // view.
            view.layoutParamsCustom.gravity = gravity
            return this
        }

        //设置高度
        fun setHeight(height: Int): Builder {
            view.layoutParamsCustom.height = height
            return this
        }

        //布局线性的位置
        fun setLocation(x: Float, y: Float): Builder {
            view.run {
                setTranslationX(x)
                setTranslationY(y)
            }
            return this
        }

        //设置边距
        fun setMargin(leftMargin: Int, topMargin: Int, rightMargin: Int, bottomMargin: Int): Builder {
            view.layoutParamsCustom.topMargin = topMargin
            view.layoutParamsCustom.rightMargin = rightMargin
            view.layoutParamsCustom.bottomMargin = bottomMargin

            view.layoutParamsCustom.leftMargin = leftMargin
            return this
        }

        //设置点击关闭事件(比如关闭弹窗事件)
        fun setOnDissMissListener(id: Int, call: () -> Unit): Builder {
            view.builder?.also {
                view.setOnDissmiss(id, call)
            } ?: throw RuntimeException("请设置内容视图")
            return this
        }

        //是否消费返回键事件
        fun setOnKeyBackPressDismiss(dismiss: Boolean): Builder{
            view.backdis = dismiss
            return this
        }

        //设置宽度
        fun setWidth(width: Int): Builder {
            view.layoutParamsCustom.width = width
            return this
        }



        /**
         * Preset for a centred dialog: full height, wrapped width, an 18 dp top and 17 dp bottom
         * margin, RankView content and back-key dismissal.
         */
        fun useDialogMode(id: Int, call: () -> Unit): Builder {
            setGravity(Gravity.CENTER)
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)

            setMargin(0, DensityUtil.dp2px(18.0f), 0, DensityUtil.dp2px(17.0f))

            buildView(RankView(contextnow))
            // Must come after buildView on the previous line, otherwise it throws.
            setOnDissMissListener(id, call)
            setOnKeyBackPressDismiss(true)
            //防止穿透的话，需要点击空白处就消失
            view.setOnClickDelay {
                view.removeAllViews()
                (contextnow.window.decorView.findViewById(android.R.id.content) as ViewGroup).removeView(view)
            }
            return this
        }
    }

}
