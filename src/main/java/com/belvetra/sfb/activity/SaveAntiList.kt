/*
 * Saves a non-null AntiList's word list under the key "anti"; a null list is ignored.
 */
package com.belvetra.sfb.activity

import com.belvetra.lib.saveToKeyMap
import com.belvetra.sfb.api.bean.AntiList

object SaveAntiList : (AntiList?) -> Unit {
    override fun invoke(list: AntiList?) {
        if (list != null) {
            list.wordList.saveToKeyMap("anti")
        }
    }

}
