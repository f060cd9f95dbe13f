/*
 * Confirm/cancel tips dialog built on BaseDialog. initLayout inflates DialogTipsBinding into
 * mBinding, and initAfterShow fills the title, message and buttons from the constructor arguments.
 * Pressing sure calls callBack_(true) and pressing cancel calls callBack_(false); either one then
 * dismisses the dialog. canCancelDialog governs both outside-touch and back-key cancelling.
 */
package com.belvetra.lib.dialog

import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.databinding.DialogTipsBinding
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible

/**
 * 基础提示类弹窗
 */
open class BaseTipsDialog(
    val myContext_:Context,
    val tipStr_: CharSequence,
    val titleStr_: CharSequence? = "提示",
    val sureText_: CharSequence? = "确认",
    val cancelText_:CharSequence? = "取消",
    val canCancelDialog:Boolean = true,   //控制点击dialog外部关闭dialog
    val callBack_:(isSure:Boolean)->Unit
) : BaseDialog(myContext_) {

    /**
     * The only place mBinding is assigned. initAfterShow reads it, and reading the lateinit field
     * before this runs throws UninitializedPropertyAccessException.
     */
    override fun initLayout(): ViewBinding {
        mBinding =  DialogTipsBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        // Gravity is read only here, so setContentGravity must be called before this runs to
        // affect the message, e.g. Gravity.START left-aligns it.
        mBinding.tvTips.gravity = contentGravity
        mBinding.tvTips.text = tipStr_
        if(titleStr_ == null||titleStr_.isEmpty()){
            mBinding.tvTitle.setVisible(false)
        }else{
            mBinding.tvTitle.setVisible(true)
            mBinding.tvTitle.text = titleStr_
        }

        // The divider vLine is hidden if either button text is null or empty; the else branches do
        // not make it visible again.
        if(cancelText_.isNullOrEmpty()){
            mBinding.tvCancel.visibility = View.GONE
            mBinding.vLine.visibility = View.GONE
        }else{
            mBinding.tvCancel.visibility = View.VISIBLE
            mBinding.tvCancel.text = cancelText_
        }
        if(sureText_.isNullOrEmpty()){
            mBinding.tvSure.visibility = View.GONE
            mBinding.vLine.visibility = View.GONE
        }else{
            mBinding.tvSure.visibility = View.VISIBLE
            mBinding.tvSure.text = sureText_
        }
        // The callback runs before dismiss, so it executes while the dialog is still showing.
        mBinding.tvSure.setOnClickDelay {
            callBack_.invoke(true)
            dismiss()
        }

        mBinding.tvCancel.setOnClickDelay {
            callBack_.invoke(false)
            dismiss()
        }
        // When canCancelDialog is false, this method leaves outside-touch cancelling unchanged.
        if(canCancelDialog){
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning false for back without calling super skips Dialog's default back handling, so
        // back does not close the dialog; other keys keep the default handling.
        if(!canCancelDialog){
            return when(keyCode){
                KeyEvent.KEYCODE_BACK->{
                    false
                }
                else->{
                    super.onKeyDown(keyCode, event)
                }
            }
        }else{
            return super.onKeyDown(keyCode, event)
        }

    }
    private lateinit var mBinding: DialogTipsBinding
    private var contentGravity:Int= Gravity.CENTER
    //设置内容对其方式
    fun setContentGravity(contentGravity:Int){
        this.contentGravity = contentGravity
    }

}
