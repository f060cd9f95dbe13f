/*
 * Provides a base fragment whose view is the root of the binding returned by the subclass's
 * initLayout; onViewCreated then calls initPageUI followed by initPageBusiness. lazyLoad runs on
 * the first onResume of each instance and not on later resumes. The helpers build list adapters
 * from the AdapterConvert and ConvertPayloads callbacks, which BaseDialog also uses. Others set up
 * a toolbar title and back icon, read the status bar height, start an activity with an optional
 * string extra and turn a JSONArray into a list of objects.
 */
package com.belvetra.lib.base

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import org.json.JSONArray
import org.json.JSONObject
import com.belvetra.sfb.R

abstract class BaseFragment : Fragment() {

    /**
     * Set after the first lazyLoad so later onResume calls skip it; it lives on the instance, so a
     * newly created fragment instance loads again.
     */
    private var isLoaded = false
    private var isResume = false

    interface AdapterConvert<T>{
        fun onConvert(helper: BaseViewHolder, item:T?, position: Int)
    }

    interface ConvertPayloads<T>{
        fun convertPayloads(helper: BaseViewHolder, item:T,payloads: MutableList<Any>)
    }

    /**
     * Built the same way as BaseDialog.getAdapter: rows bind through ac with the adapterPosition,
     * and payload updates go to cpl or are dropped when it is null.
     */
    fun <T> getAdapter(
        layout: Int,
        list: List<T>,
        ac: AdapterConvert<T>,
        cpl: ConvertPayloads<T>? = null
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
     * init page view
     */
    open fun initPageUI(savedInstanceState: Bundle?) {}

    /**
     * init page business：view listener,Adapter,network request、data display，etc.
     */
    open fun initPageBusiness(savedInstanceState: Bundle?){}


    /**
     * 加载页面布局，返回页面的ViewBinding
     */
    abstract fun initLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    fun getStatusBarHeight(): Int {
        //获取status_bar_height资源的ID
        val resources: Resources = resources
        // Looks up the platform dimension by name in the android package; getIdentifier returns 0
        // when no such resource exists, and getDimensionPixelSize then throws
        // Resources.NotFoundException.
        val resourceId: Int =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight: Int = resources.getDimensionPixelSize(resourceId)
        return statusBarHeight
    }

    /**
     * 懒加载数据
     */
    abstract fun lazyLoad()

    /**
     * 初始化页面标题栏的方法
     *@param navigationIcon 显示的返回图标,设置null则不显示
     */
    open fun initTitleBar(
        title:String,
        view: View,
        navigationIcon:Int? = R.drawable.toolbar_back,
        listener: View.OnClickListener? = null
    ): Button? {
        // Returns null when the view has no toolbar. Otherwise the toolbar must contain a title
        // TextView; the method sets the title and, when navigationIcon is non-null, shows the icon
        // with the given listener or with a click handler that does nothing. It then returns the
        // right-hand button, which may be null.
        val toolbar: Toolbar? = view.findViewById(R.id.toolbar)
        if (toolbar!=null){
            toolbar.findViewById<TextView>(R.id.title)!!.text = title
            if (navigationIcon!=null){
                toolbar.setNavigationIcon(navigationIcon)
                if (listener==null) toolbar.setNavigationOnClickListener{
                } else toolbar.setNavigationOnClickListener(listener)
            }
            return toolbar.findViewById<Button>(R.id.btn_right)
        }
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return initLayout(inflater, container).root
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            lazyLoad()
            isLoaded = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // super is not called, so no state is saved
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 页面UI初始化
        initPageUI(savedInstanceState)
        //页面业务初始化
        initPageBusiness(savedInstanceState)
    }

    /**
     * An empty params string adds no "param" extra, so the started activity cannot tell an empty
     * value from a missing one.
     */
    fun pushPage(className: Class<*>, params: String = "") {
        val intent = Intent(this.context, className)
        if (params!="") {
            intent.putExtra("param", params)
        }
        startActivity(intent)
    }

    /**
     * Convert JSONArray to List<JSONObject>
     */
    fun JSONArray.toMutableList(): List<JSONObject> =
        MutableList<JSONObject>(length()) {
            // Called for each index from 0 to length() - 1, so an empty array gives an empty list;
            // an element that is not an object makes getJSONObject throw JSONException.
            getJSONObject(it)
        }
}
