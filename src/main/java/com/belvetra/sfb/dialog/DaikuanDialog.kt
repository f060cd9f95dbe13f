/*
 * Lets a user who is not an audience member build an amount from three preset buttons and submit
 * it for the room through roomApi.loan, while a countdown closes the dialog when it reaches zero.
 * showDialog must run first: it starts the countdown in initView and wires the buttons in
 * initClick. Preset clicks go to click, which adds to price and shows the total in etValue. The
 * amount sent is the price field, not text read back from etValue. On success, sureDaikuan sends
 * price and cancelDaikuan sends 0, then each stops the countdown, passes (amount, remaining
 * seconds) to call and dismisses.
 */
package com.belvetra.sfb.dialog

import android.app.Activity
import android.text.Editable
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.DialogDaikuanBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.CountDownUtil
import com.belvetra.sfb.util.GameData
import id.ServiceLocator
import java.util.LinkedHashMap

class DaikuanDialog(val myContext: Activity, //使用该dialog的上下文
                    val roomId: Int, //房间id
                    val second: Int,
                    val call: (price: Int, second: Int) -> Unit) : BaseDialog(myContext) {
    private lateinit var binding: DialogDaikuanBinding

    private val roomApi: ScriptRoomApi by lazy {
        ServiceLocator.getInstance().create(ScriptRoomApi::class.java)
    }
    private var price = 0
    var countDownTime = 0

    override fun initLayout(): ViewBinding? {
        binding = DialogDaikuanBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    override fun showDialog() {
        // For an audience member the dialog is never shown, so no countdown starts and no
        // listeners are set.
        if (GameData.isAudience()) return
        super.showDialog()
        // Keeps the keyboard from resizing or panning the window when etValue gets focus.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        initView()
        initClick()
    }

    fun initClick() {
        binding.btnGiveUp.setOnClickDelay {
            // Resets the amount and clears the field but leaves the dialog open with its countdown
            // still running.
            price = 0
            binding.etValue.text = Editable.Factory.getInstance().newEditable("")
        }

        binding.btnCreate.setOnClickDelay {
            sureDaikuan()
        }

        binding.layoutCancel.setOnClickDelay {
            cancelDaikuan()
        }
    }

    fun initView() {
        countDownTime = second
        // Each tick stores the value in countDownTime, which is later reported to call, and shows
        // it with an "s" suffix, e.g. "30s". A value of 0 closes the dialog.
        CountDownUtil.start(countDownTime) {
            countDownTime = it
            binding.tvCountDown.text = "${it}s"
            if (it == 0) dismiss()
        }
        setKeyAdapter()
    }

    private fun setKeyAdapter() {
        val listDate = ArrayList<String>()
        listDate.add("+100w")
        listDate.add("+200w")
        listDate.add("+500w")
        val mAdapter = object :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_daikuan_key, listDate) {
            override fun convert(helper: BaseViewHolder, data: String) {
                helper.setText(R.id.tv_btn, data)
            }
        }
        // The clicked position selects the increment in click, so the list order must match the
        // cases there.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            click(
                position,
                listDate[position]
            )
        }
        binding.rvNum.adapter = mAdapter
    }

    /**
     * Positions 0, 1 and 2 add 100, 200 and 500, and any other position leaves price unchanged.
     * For example, tapping the first key and then the third gives 600, which is shown as "600".
     */
    fun click(position: Int, value: String) {
        when (position) {
            0 -> {
                price += 100
            }
            1 -> {
                price += 200
            }
            2 -> {
                price += 500
            }
        }
        binding.etValue.text = Editable.Factory.getInstance().newEditable(price.toString())
    }

    /**
    * @Summary 确认贷款
    */
    fun sureDaikuan() {
        // With no amount chosen, nothing is sent.
        if (price == 0) return
        // Disabled while the request is pending so repeated taps cannot send it twice; both the
        // error and success callbacks enable it again.
        binding.btnCreate.isEnabled = false
        val params = LinkedHashMap<String, Any>()
        params["funds"] = price
        params["room_id"] = roomId
        ApiManager.request(null, roomApi.loan(params), onError = {
            binding.btnCreate.isEnabled = true
        }) {
            binding.btnCreate.isEnabled = true

            ToastUtils.show("贷款成功")
            call(price, countDownTime)
            CountDownUtil.stop()
            dismiss()
        }
    }

    /**
    * @Summary 取消贷款
    */
    fun cancelDaikuan() {
        val params = LinkedHashMap<String, Any>()
        // Cancelling uses the same loan call with funds 0. It has no error handler, so on failure
        // the dialog stays open and the countdown keeps running.
        params["funds"] = 0
        params["room_id"] = roomId
        ApiManager.request(null, roomApi.loan(params)) {
            CountDownUtil.stop()
            call(0, countDownTime)
            dismiss()
        }
    }
}
