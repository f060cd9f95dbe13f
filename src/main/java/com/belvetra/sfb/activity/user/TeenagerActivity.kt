/*
 * Shows whether teenager mode is on, judged by whether DataStoreKey.TEENAGER_PASS holds a
 * non-empty value, and sends the main button either to password setup or to a close confirmation.
 * onResume reads the stored value again each time the page becomes visible. Returning from
 * TeenagerPassWordActivity therefore refreshes the title, the button and isTeenagerModeOpen. While
 * the mode is on, back from the toolbar or the back key exits the app instead of leaving the page.
 */
package com.belvetra.sfb.activity.user

import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.AppUtils
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.lib.dialog.BaseTipsDialog
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.BaseTitleActivity
import com.belvetra.sfb.activity.MainActivity
import com.belvetra.sfb.databinding.ActivityTeenagerBinding

class TeenagerActivity : BaseTitleActivity() {
    lateinit var binding: ActivityTeenagerBinding
    /**
     * Set only in onResume from the stored password. Both back handlers read it to choose between
     * exiting the app and a normal back.
     */
    var isTeenagerModeOpen = false
    override fun contentLayoutBinding(): ViewBinding {
        binding = ActivityTeenagerBinding.inflate(layoutInflater)
        return binding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        titleBinding.layoutTitle.toolbar.setNavigationOnClickListener {
            if (isTeenagerModeOpen) {
                AppUtils.exitApp()
            } else
            onBackPressed()
        }
        // Reads the store on each tap instead of trusting isTeenagerModeOpen, so the choice
        // follows the saved value even if it changed after onResume ran.
        binding.btnOpen.setOnClickListener {
            // A stored password means teenager mode is currently on
            DataStoreUtil.get(lifecycleScope, DataStoreKey.TEENAGER_PASS, "") {
                if (it.isNotEmpty())
                    closeMode()
                else
                    pushPage(TeenagerPassWordActivity::class.java,"",200)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isTeenagerModeOpen) {
                AppUtils.exitApp()
            } else
                onBackPressed()
        }
        // Every key, back or not, returns false, and super.onKeyDown is never called.
        return false
    }

    override fun onResume() {
        super.onResume()
        DataStoreUtil.get(lifecycleScope, DataStoreKey.TEENAGER_PASS, "") {
            if (it.isNotEmpty()) {
                isTeenagerModeOpen = true
                binding.titleText.text = getString(R.string.open_teenager_status)
                binding.btnOpen.text = getString(R.string.close_teenager)
                binding.btnOpen.setBackgroundResource(R.drawable.bg_btn_corner_gray_8dp)
            } else {
                isTeenagerModeOpen = false
                binding.titleText.text = getString(R.string.close_teenager_status)
                binding.btnOpen.text = getString(R.string.open_teenager)
                binding.btnOpen.setBackgroundResource(R.drawable.selector_btn_corner_purple_8dp)
                // Only when the mode is off does a "splash" launch forward to MainActivity. With a
                // password stored, the user stays on this page.
                if ((param ?: "")=="splash"){
                    pushPage(MainActivity::class.java)
                }
            }
        }
    }

    fun closeMode() {
        BaseTipsDialog(
            this, "是否关闭青少年模式", "", callBack_ = {
                if (it) {
                    // Confirming opens the password page with param "close", which must match the
                    // stored code before the page clears it.
                    pushPage(TeenagerPassWordActivity::class.java,"close")
                }
            }).showDialog()
    }
}
