/*
 * A general confirm dialog, 440dp wide, that shows a title and scrollable content with optional
 * cancel and confirm buttons. The cancel and close actions invoke cancelCall, and confirm invokes
 * successCall. Each button dismisses the dialog after its callback. The dialog cannot be cancelled
 * by the back key or an outside touch. The cancel button is hidden when no cancelCall is given.
 * Button texts that are null keep the layout's own labels.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.setVisible
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.databinding.DialogSystemTipsBinding
import util.DensityUtil

class SystemTipsDialog(context: Context, var title:String, var content:CharSequence, var cancelText:String? = null, var confirmtext:String? = null, var cancelCall:(()->Unit)? = null, var successCall:(()->Unit)? = null) : BaseDialog(context) {


     /**
      * This is assigned in initLayout, so the public setters below throw if they are called before
      * the layout is inflated.
      */
     lateinit var binding:DialogSystemTipsBinding

    override fun initLayout(): ViewBinding? {
       binding = DialogSystemTipsBinding.inflate(layoutInflater)
        return binding
    }

    override fun setWidthAndHeight(lp: WindowManager.LayoutParams) {
        lp.width = DensityUtil.dp2px(440f)
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * initAfterShow hides the cancel button when cancelCall is null, so this only wins if it is
     * called after that.
     */
    fun setCancelShow(show:Boolean){
        binding.btnCancel.setVisible(show)
    }

   /**
    * initAfterShow hides the close icon, so this has an effect only when it is called after
    * initAfterShow.
    */
   fun showCloseX(){
       binding.imgDialogClose.setVisible(true)
   }
    //默认都是居中的 如果需要设置左对齐 走次方法
    fun setGrivatyNotCenter(left:Boolean){
        // Passing false restores centering.
        if(left){
            binding.tvDialogTips.gravity = Gravity.LEFT or Gravity.START
        }else{
            binding.tvDialogTips.gravity = Gravity.CENTER
        }
    }

    override fun initAfterShow() {
        super.initAfterShow()
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.imgDialogClose.setVisible(false)
        binding.tvDialogTitle.setText(title)
        binding.tvDialogTips.setText(content)
        // The movement method lets long content scroll inside the text view instead of growing the
        // dialog past the screen.
        binding.tvDialogTips.setMovementMethod(ScrollingMovementMethod.getInstance())
        binding.tvDialogTips.requestFocus()
        if(cancelCall == null){
            binding.btnCancel.setVisible(false)
        }
        // The close icon takes the same path as cancel, so cancelCall also runs when the user
        // dismisses it this way.
        binding.imgDialogClose.setOnClickListener {
            cancelCall?.invoke()
            dismiss()
        }
        cancelText?.let {
            binding.btnCancel.setText(it)
        }
        confirmtext?.let {
            binding.btnConfirm.setText(it)
        }
        binding.btnCancel.setOnClickDelay {
            cancelCall?.invoke()
            dismiss()
        }
        binding.btnConfirm.setOnClickDelay {
            successCall?.invoke()
            dismiss()
        }
    }
}
