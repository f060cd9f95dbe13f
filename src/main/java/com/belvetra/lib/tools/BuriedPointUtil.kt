package com.belvetra.lib.tools

import android.content.Context
import com.belvetra.sfb.api.bean.pointconfig.PointOperationEvent

/**
 * Click events for the analytics upload. The callers name the same fields in several ways; each
 * group below fills one field of the event.
 */
object BuriedPointUtil {

    /**
     * Builds the event of a click and uploads it at once.
     */
    fun initClickAction(
        context: Context?,
        id: Long,
        module: String? = null,
        page: String? = null,
        type: String? = null,
        name: String? = null,
        extra: String? = null,
        mode: String? = null,
        angle: String? = null,
        operate: String? = null,
        eventType: String? = null,
        eventName: String? = null,
        eventLabel: String? = null,
        buttonName: String? = null,
        operateButtonName: String? = null
    ): PointOperationEvent {
        val event = buildEvent(
            id, module ?: mode, page, type ?: angle ?: eventType ?: buttonName,
            name ?: operate ?: eventName ?: eventLabel ?: operateButtonName, extra
        )
        PointParseUtils.uploadOperation(event)
        return event
    }

    /**
     * Builds the event of a click without uploading it; setOnClickDelay uploads it on the click.
     */
    fun initClickActionNoUpdate(
        context: Context?,
        id: Long,
        type: String? = null,
        module: String? = null,
        page: String? = null,
        name: String? = null,
        eventName: String? = null,
        reason: String? = null,
        source: String? = null,
        detail: String? = null,
        currentPage: String? = null,
        subValue: String? = null,
        eventModuleTitle: String? = null
    ): PointOperationEvent {
        return buildEvent(
            id, module ?: reason ?: detail, page, type ?: eventName,
            name ?: source ?: currentPage ?: subValue ?: eventModuleTitle, null
        )
    }

    private fun buildEvent(id: Long, module: String?, page: String?, type: String?, name: String?, extra: String?): PointOperationEvent {
        val event = PointOperationEvent()
        event.pageName = module ?: ""
        event.ext1 = page ?: ""
        event.eventType = type ?: ""
        event.eventName = name ?: ""
        event.ext2 = extra ?: if (id != 0L) id.toString() else ""
        return event
    }
}
