/*
 * Provides a base dialog that subclasses configure by overriding hooks: initLayout supplies the
 * view binding, and gravity, animation, padding, size and outside-touch cancelling each have an
 * overridable default. showDialog runs initBeforeShow, an immersive-mode step and then show. On
 * first display show calls onCreate, which inflates the binding and applies the window attributes.
 * initAfterShow then runs and by default makes a tap on the root hide the soft keyboard.
 * getAdapter builds list adapters from callback interfaces declared in BaseFragment, and
 * clearEditTextFocus watches layout changes to clear an EditText's focus once the keyboard closes.
 */
package com.belvetra.lib.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.tools.OtherUtil
import logging.LogUtils
import util.ScreenUtil
import com.belvetra.sfb.R

abstract class BaseDialog(context: Context) :
    Dialog(context, R.style.NormalDialog) {
    /**
     * root view of the dialog layout
     */
    var root: View? = null
    /**
     * Keyboard state kept between layout callbacks in clearEditTextFocus, so focus is cleared only
     * on a change from visible to hidden, not on every layout pass while the keyboard stays
     * hidden.
     */
    private var softKeyBoardIsVisible = false

    /**
     * The default returns null, and onCreate dereferences the result with !!, so a subclass that
     * keeps that onCreate must override this.
     */
    open fun initLayout():ViewBinding? = null

    open fun layoutView():View? = null

    /**
     * Set whether the dialog is dismissed by touching the outside.
     * cannot be dismissed by default
     */
    open fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    open fun setDialogAnimation():Int {
        return  R.style.baseDialog
    }

    private fun applyCompat() {
        if (Build.VERSION.SDK_INT >= 19) {
            val window = window!!
            window.setFlags(1024, 1024)
        }
    }

    /**
     * Each row is bound by forwarding to ac with the holder's adapterPosition; payload-based
     * partial updates go to cpl and are ignored when cpl is null.
     */
    fun <T> getAdapter(
        layout: Int,
        list: List<T>,
        ac: BaseFragment.AdapterConvert<T>,
        cpl: BaseFragment.ConvertPayloads<T>? = null
    ): BaseQuickAdapter<T, BaseViewHolder> {
        return object : BaseQuickAdapter<T, BaseViewHolder>(layout, list) {
            override fun convert(helper: BaseViewHolder, item: T?) {
                ac.onConvert(helper, item, helper.adapterPosition)
            }

            override fun convertPayloads(helper: BaseViewHolder, item: T, payloads: MutableList<Any>) {
                if (cpl != null){
                    cpl.convertPayloads(helper,item,payloads)
                }
            }
        }
    }



    /**
     * A click on root hides the soft keyboard for whichever view has focus; nothing is registered
     * while root is null, and any exception during setup is swallowed.
     */
    open fun registInputTouchAction() {
        try {
            val mInputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            this.root?.setOnClickDelay {
                mInputMethodManager?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * set dialog gravity
     */
    open fun setDialogGravity(): Int {
        return Gravity.CENTER
    }


    @SuppressLint("ResourceType")
    private fun windowDeploy() {

        val window = window ?: return
        //设置动画
        window.setWindowAnimations(setDialogAnimation())
        //设置dialog背景
        window.setBackgroundDrawableResource(R.color.dialogTransparent)
        //获取 & 设置属性
        val wlp = window.attributes
        wlp?.x = 0
        wlp?.y = 0
        window.attributes = wlp
    }





    /**
     * show dialog
     */
    open fun showDialog() {
        // Order matters: show() triggers onCreate on first display, so root exists only after it,
        // which is why the keyboard handler is registered in initAfterShow.
        initBeforeShow()
        ImmersiveModeHelper.applyImmersiveDialog(this)
        show()
        initAfterShow()
    }

    /**
     * do something before show
     */
    open fun initBeforeShow(){}

    /**
     * do something after show
     */
    open fun initAfterShow(){
        registInputTouchAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyCompat()
        // With the default initLayout returning null, this line throws.
        this.root = initLayout()!!.root
        setContentView(this.root!!)
        setWindowAttributes()
        // Passes the result of the no-argument hook, false by default, to Dialog's boolean
        // overload.
        setCanceledOnTouchOutside(setCanceledOnTouchOutside())
    }

     /**
      * Each call adds another global-layout listener to the decor view, and none is ever removed.
      */
     fun clearEditTextFocus(ed: EditText) {
        val mRect = Rect()
        if (window == null) return
        window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener {
            val window = window
            if (window == null) {
                return@addOnGlobalLayoutListener
            }
            mRect.setEmpty()
            window.decorView.getWindowVisibleDisplayFrame(mRect)
            val h = ScreenUtil.getScreenHeight()
            // The keyboard counts as shown when the hidden part of the screen exceeds a third of
            // its height. For example, a 2400 px screen with a 1400 px visible frame gives 1000 >
            // 800, which counts as shown, while a 2300 px frame gives 100, which does not.
            if (h - (mRect.bottom - mRect.top) > h / 3) {
                LogUtils.log("键盘弹出")
                softKeyBoardIsVisible = true
            } else {
                if (softKeyBoardIsVisible) {
                    LogUtils.log("键盘隐藏")
                    ed.clearFocus()
                    softKeyBoardIsVisible = false
                }
            }
        }
    }

    /**
     * Set size and transparency of Dialog
     */
    open fun setWindowAttributes() {
        // Returns early when the dialog has no window. Otherwise it applies the overridable
        // animation, gravity, padding and size hooks, then assigns the attributes back so the
        // window applies the changed values.
        val window: Window = window ?: return
        window.setWindowAnimations(setDialogAnimation())
        window.setBackgroundDrawableResource(R.color.dialogTransparent)
        window.setGravity(setDialogGravity())
        setWindowPadding(window)
        val layoutParams = window.attributes
        layoutParams.x = 0
        layoutParams.y = 0
        setWidthAndHeight(layoutParams)
        window.attributes = layoutParams
    }

    open fun setWindowPadding(
        window: Window
    ){
        val decorView = window.decorView
        // Adds 48 dp of horizontal padding on each side; with the default MATCH_PARENT width the
        // dialog content ends up 96 dp narrower than the screen.
        decorView.setPadding(
            OtherUtil.dip2px(
                context,
                48f
            ), 0, OtherUtil.dip2px(
                context,
                48f
            ), 0
        )
    }

    /**
     * The default fills the width and wraps the height; subclasses override this to change the
     * size.
     */
    open fun setWidthAndHeight(layoutParams: WindowManager.LayoutParams) {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    }
}
