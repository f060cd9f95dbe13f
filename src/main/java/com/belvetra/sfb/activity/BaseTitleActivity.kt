/*
 * Wraps each subclass's content in a shared title layout: initLayout inflates the title binding,
 * shows the activity title, sends toolbar navigation to onBackPressed and places the subclass
 * content in the container. The helper methods fill the title and a right-side image or text
 * button, with debounced clicks. They all read titleBinding, a lateinit, so calling one before
 * initLayout throws UninitializedPropertyAccessException.
 */
package com.belvetra.sfb.activity

import android.annotation.SuppressLint
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ActivityBaseTitleBinding

/**
 * @description：公共标题布局
 */
abstract class BaseTitleActivity : BaseActivity() {

    abstract fun contentLayoutBinding(): ViewBinding
    lateinit var titleBinding: ActivityBaseTitleBinding


    override fun initLayout(): ViewBinding {
        titleBinding = ActivityBaseTitleBinding.inflate(layoutInflater)
        titleBinding.layoutTitle.tvTitle.text = this.title
        titleBinding.layoutTitle.toolbar.setNavigationOnClickListener { onBackPressed() }
        // addView fails if the view already has a parent, so contentLayoutBinding must return a
        // binding whose root is not yet attached.
        titleBinding.flContainer.addView(contentLayoutBinding().root.rootView)
        return titleBinding
    }

    //设置右侧图标
    fun setTitleRightImg(res:Int,onclick:()->Unit){
        titleBinding.layoutTitle.ivTitleRight.setVisible(true)
        titleBinding.layoutTitle.ivTitleRight.setImageResource(res)
        titleBinding.layoutTitle.ivTitleRight.setOnClickDelay {
           onclick()
        }

    }

    //设置右侧文本
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setTitleRightText(str:CharSequence,colorRes:Int = R.color.white,backgroundDraw:Int?=null,onclick:()->Unit){
        titleBinding.layoutTitle.tvTitleRight.setVisible(true)
        titleBinding.layoutTitle.tvTitleRight.text = str
        titleBinding.layoutTitle.tvTitleRight.setTextColor(resources.getColor(colorRes))
        // Without backgroundDraw the layout's own background stays.
        if(backgroundDraw!= null)
        titleBinding.layoutTitle.tvTitleRight.background = resources.getDrawable(backgroundDraw)
        titleBinding.layoutTitle.tvTitleRight.setOnClickDelay {
            onclick()
        }
    }


    fun setTitleText(title:CharSequence){
        titleBinding.layoutTitle.tvTitle.text = title
    }


    /**
     * Only changes the text; visibility and click handling come from the layout or an earlier
     * call.
     */
    fun setTitleRightText(str:CharSequence){
        titleBinding.layoutTitle.tvTitleRight.text = str
    }
}
