/*
 * A quantity picker card whose plus and minus buttons and editable number field all drive nowNum.
 * The buttons keep it between 1 and maxNum, and typed values are capped at maxNum. Button presses
 * and numberAdd only write the new value into the field, so the text watcher is the one place that
 * reparses nowNum, recolours the buttons and reports the value through call. Set maxNum and call
 * before the user interacts, because the watcher reads both on every change.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.BuyCardViewBinding

class BuyItemView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    private val binding = BuyCardViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Current quantity. It starts at 1 but becomes 0 while the field is empty or blank, and call
     * then receives 0.
     */
    var nowNum = 1
    /**
     * Receives the quantity after every text change in the field, including changes written by the
     * buttons and numberAdd.
     */
    var call: ((Int) -> Unit)? = null
    var maxNum = 99


    init {
        initOnclick()
    }

    private fun initOnclick() {
        // Stops at maxNum. The setText below triggers the watcher, which recolours the buttons and
        // invokes call, so this handler does neither itself.
        binding.addImage.setOnClickListener {
            if (nowNum == maxNum) {
                return@setOnClickListener
            }
            nowNum++
            binding.itemNumberEdit.setText(nowNum.toString())
            binding.itemNumberEdit.setSelection(nowNum.toString().length)

        }
        binding.subImage.setOnClickListener {
            // Stops at 1 so the minus button never produces 0 or a negative quantity; only an
            // empty field yields 0.
            if (nowNum <= 1) {
                return@setOnClickListener
            }
            nowNum--
            binding.itemNumberEdit.setText(nowNum.toString())
            binding.itemNumberEdit.setSelection(nowNum.toString().length)
        }
        binding.itemNumberEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // An empty field falls back to 1 when input is confirmed
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val number = binding.itemNumberEdit.text.toString()
                    if (number.isEmpty()) {
                        binding.itemNumberEdit.setText("1")
                        binding.itemNumberEdit.setSelection(1)
                    }

                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // of the done action still runs.
                return false
            }
        })

        binding.itemNumberEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val inputNum = s.toString()
                if (inputNum.isNotEmpty() && !inputNum.isBlank()) {
                    nowNum = inputNum.toInt()
                    // Example with maxNum 10: typing 5 turns both buttons blue, 1 greys only
                    // minus, and 10 greys only plus. Each branch changes just the buttons it names
                    // and leaves the others as they were.
                    if (2 <= nowNum && nowNum < maxNum) {
                        binding.subImage.setBackgroundResource(R.drawable.blue_btn_r4)
                        binding.addImage.setBackgroundResource(R.drawable.blue_btn_r4)
                    }
                    if (nowNum == 1) {
                        binding.subImage.setBackgroundResource(R.drawable.gray_btn_r4)
                    }
                    if (nowNum == maxNum) {
                        binding.addImage.setBackgroundResource(R.drawable.gray_btn_r4)
                    }

                    // The nested run of this watcher from setText sets nowNum to maxNum first, so
                    // the outer call below also reports maxNum. The selection puts the cursor
                    // after the last digit.
                    if (inputNum.toInt() > maxNum) {
                        binding.itemNumberEdit.setText("${maxNum}")
                        binding.itemNumberEdit.setSelection("${maxNum}".length)
                    }
                    call?.invoke(nowNum)
                } else {
                    // An empty or blank field is reported as 0 rather than clamped; the
                    // editor-done handler is what puts 1 back.
                    nowNum = 0
                    call?.invoke(nowNum)
                }

            }
        })

    }

    /**
     * Clamps to maxNum before writing. The resulting setText runs the watcher, which reports the
     * new value through call.
     */
    fun numberAdd(addnum: Int) {
        nowNum += 5
        if (nowNum > maxNum) {
            nowNum = maxNum
        }
        binding.itemNumberEdit.setText("${nowNum}")
        binding.itemNumberEdit.setSelection("${nowNum}".length)
    }

    /**
     * Only stores the limit. The buttons and field are not rechecked until the next edit, so a
     * nowNum above the new limit stays until then.
     */
    fun setNowMaxNum(maxNum: Int) {
        this.maxNum = maxNum

    }

}
