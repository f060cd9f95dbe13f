package com.belvetra.sfb.util

import com.belvetra.lib.base.BaseDialog

/**
 * 管理dialog的集合,一键关闭所有的dialog
 */
object DialogListUtil {

    private var listdialogs= mutableListOf<BaseDialog>()

    fun add(dialog: BaseDialog){
        listdialogs.add(dialog)
    }

    /**
     * 关闭所有的dialog
     */
    fun closeAll(){
        // Dismisses every tracked dialog, then empties the list.
        for (dialog in listdialogs) {
            dialog.dismiss()
        }
        listdialogs.clear()
    }

    /**
     * 关闭单个dialog
     */
    fun closeOne(dialog: BaseDialog){
        // The dialog is removed from the list after dismissal, so closeAll does not dismiss it again.
        listdialogs.find {
            it == dialog
        }
            ?.dismiss()
        listdialogs.remove(dialog)
    }
}
