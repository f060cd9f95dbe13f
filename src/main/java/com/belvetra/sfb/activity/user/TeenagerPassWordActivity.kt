/*
 * Takes a four-character code from codeInput and either sets or clears the teenager-mode password
 * stored under DataStoreKey.TEENAGER_PASS, depending on param. With "close", the entry must equal
 * the stored value, and then an empty string is saved, which TeenagerActivity reads as mode off.
 * For any other param, the first entry is kept in pass and the field is cleared for a repeat. The
 * second entry is saved only if it equals the first, and hasRepeat tracks which of the two entries
 * is expected.
 */
package com.belvetra.sfb.activity.user

import android.os.Bundle
import android.text.Editable
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.BaseTitleActivity
import com.belvetra.sfb.databinding.ActivityTeenagerPassBinding

class TeenagerPassWordActivity : BaseTitleActivity() {
    lateinit var binding: ActivityTeenagerPassBinding
    /**
     * Becomes true after the first entry and is never reset. After a mismatch, each retry is still
     * compared against that same first entry.
     */
    var hasRepeat = false
    var pass = ""
    override fun contentLayoutBinding(): ViewBinding {
        binding = ActivityTeenagerPassBinding.inflate(layoutInflater)
        return binding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        binding.codeInput.setOnTextFinishListener { _, count ->
            // The password is complete once four characters are entered
            if (count == 4) {
                if ((param ?: "") == "close") {
                    DataStoreUtil.get(lifecycleScope, DataStoreKey.TEENAGER_PASS, "") {
                        if (binding.codeInput.text.toString() == it) {
                            // An empty string is saved rather than the key being removed.
                            // TeenagerActivity treats an empty value as mode off.
                            DataStoreUtil.save( DataStoreKey.TEENAGER_PASS,"")
                            finish()
                        } else
                            ToastUtils.show(getString(R.string.pass_not_same))
                    }
                } else {
                    if (!hasRepeat) {
                        pass = binding.codeInput.text.toString()
                        binding.titleText.text = getString(R.string.pass_input_again)
                        binding.codeInput.setText(Editable.Factory.getInstance().newEditable(""))
                        hasRepeat = true
                        openKeyBorad()
                    } else {
                        // For example, a first entry of "1234" and a second of "1243" shows a
                        // toast and stays on the page. A second entry of "1234" saves the code and
                        // finishes.
                        if (pass == binding.codeInput.text.toString()) {
                            DataStoreUtil.save( DataStoreKey.TEENAGER_PASS,binding.codeInput.text.toString())
                            finish()
                        } else {
                            ToastUtils.show(getString(R.string.pass_not_same))
                        }
                    }
                }
            }
        }
    }
}
