/*
 * Receives the stored shared-room id. The key is cleared first, so each stored id is used once. An
 * empty id leads to the version update check. Any other id is looked up, and the room goes to
 * SharedRoomDetailResult. Lookup errors are ignored.
 */
package com.belvetra.sfb.activity

import androidx.lifecycle.lifecycleScope
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.lib.http.retrofit.ApiManager

class SharedRoomIdLoaded(private val mainActivity: MainActivity) :
	(String) -> Unit {
	override fun invoke(it: String) {
		// Cleared before branching, so even a failed lookup is not repeated next time.
		DataStoreUtil.removeKey(DataStoreKey.SHARE_ROOM_ID)//清除房间id
		if (it.isEmpty()) {
			mainActivity.checkVersionUpdate()//检查版本升级
		} else {
			ApiManager.request(//访问分享链接，获取房间信息
				mainActivity.lifecycleScope,
				mainActivity.scriptRoomService.searchRoomDetail(it),
				onError = SharedRoomLookupErrorIgnored,
				onSuccess = SharedRoomDetailResult(mainActivity)
			)
		}
	}
}
