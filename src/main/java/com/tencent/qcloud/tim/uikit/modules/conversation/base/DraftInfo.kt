package com.tencent.qcloud.tim.uikit.modules.conversation.base

/**
 * A conversation's unsent draft and when it was saved (seconds).
 */
class DraftInfo {
    var draftText: String? = null
    var draftTime: Long = 0
}
