/*
 * Shows a dialog with a phone-style keypad that fills a fixed-length row of digit slots, one digit
 * per tap. After the base dialog is shown, showDialog runs initView and then initClick: initView
 * creates the empty slots and builds two adapters, one for the keypad and one for the slots. Each
 * keypad tap goes to click, which edits numberList in place and refreshes the slot view. When
 * every slot holds a digit, the joined string is passed to call.
 */
package com.belvetra.sfb.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseDialog
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.DialogSetNumberBinding
import com.belvetra.sfb.setOnClickDelay

class SetNumBerDialog(val myContext: Activity, val title: String, val numberLength: Int)
    : BaseDialog(myContext) {
    /**
     * Must be assigned through setCompleteCall before the last slot is filled, since reading an
     * unassigned lateinit property throws.
     */
    lateinit var call: (String) -> Unit
    override fun initLayout(): ViewBinding? {
        binding = DialogSetNumberBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    private lateinit var binding: DialogSetNumberBinding

    /**
     * Holds one entry per slot, with "" marking an empty slot; numAdapter shows this same list, so
     * every edit is followed by notifyDataSetChanged.
     */
    private val numberList = mutableListOf<String>()

    fun setCompleteCall(call1: (String) -> Unit) {
        this.call = call1
    }

    override fun showDialog() {
        super.showDialog()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        initView()
        initClick()
    }

    fun initView() {
        binding.tvTitle.text = title
        (0 until numberLength).forEach {
            numberList.add("")
        }
        setKeyAdapter()
    }

    fun initClick() {
        binding.ivClose.setOnClickDelay {
            dismiss()
        }
    }

    /**
     * The key order fixes the positions that click switches on: 0–8 are digits 1–9, 9 is reset, 10
     * is digit 0 and 11 is delete.
     */
    private fun setKeyAdapter() {
        val list = mutableListOf<String>().apply {
            add("1");add("2");add("3")
            add("4");add("5");add("6")
            add("7");add("8");add("9")
            add("重置");add("0");add("删除")
        }
        val keyAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_setnumber_key, list) {
            override fun convert(helper: BaseViewHolder, data: String) {
                helper.setText(R.id.tv_btn, data)
            }
        }

        val numAdapter = object :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_number, numberList) {
            override fun convert(helper: BaseViewHolder, data: String) {
                helper.setText(R.id.tv_number, data.toString())
            }
        }
        keyAdapter.setOnItemClickListener { _, _, position ->
            click(position, list[position])
        }
        binding.rvBtn.adapter = keyAdapter
        binding.rvNum.adapter = numAdapter
        (binding.rvNum.layoutManager as GridLayoutManager).spanCount = numberLength
    }

    fun click(position: Int, value: String) {
        when (position) {
            9 -> {
                //重置
                numberList.clear()
                (0 until numberLength).forEach {
                    numberList.add("")
                }
                binding.rvNum.adapter!!.notifyDataSetChanged()
            }
            11 -> {
                //删除
                for (i in numberList.size - 1 downTo 0) {
                    if (numberList[i] != "") {
                        numberList[i] = ""
                        binding.rvNum.adapter!!.notifyDataSetChanged()
                        break
                    }
                }
            }
            else -> {
                // Fills the first empty slot. For example, with numberLength 4 and
                // ["3","7","",""], tapping position 10 gives ["3","7","0",""], whose joined length
                // is 3, so there is no callback yet. Once all slots are full, further digit taps
                // do nothing.
                for (i in numberList.indices) {
                    if (numberList[i] == "") {
                        numberList[i] = value
                        binding.rvNum.adapter!!.notifyDataSetChanged()
                        var s = ""
                        numberList.forEach {
                            s += it
                        }
                        // Every digit key is one character, so the joined length equals
                        // numberLength only when every slot is filled.
                        if (s.length == numberLength) {
                            call(s)
                        }
                        break
                    }
                }
            }
        }
    }
}
