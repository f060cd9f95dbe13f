package com.belvetra.sfb.activity.guide

import androidx.lifecycle.MutableLiveData

/**
 * Seat changes of the restored tutorial room: postSequence queues them, the observer gets one at a
 * time, and release(key, eventId) lets the next one through. Main thread only.
 */
class UserChangeEvent private constructor() : MutableLiveData<UserChangeEvent.Change>() {

    enum class CallBackRoomInfoDataInfo { CallBackUserInfoChangeRoomControl }

    enum class CallBackUserKindValue {
        CallBackUserKindValue_1, CallBackUserKindValue_2, CallBackUserKindValue_3,
        CallBackUserKindValue_4, CallBackUserKindValue_5
    }

    class Setter(val notify: Boolean)

    class Value(val key: CallBackRoomInfoDataInfo?, val eventId: Int?)

    class Change(val setter: Setter, val value: Value, val what: CallBackUserKindValue, val anyValue: Any?)

    private val sequence = ArrayDeque<Change>()
    private var nextEventId = 0

    fun postSequence(key: CallBackRoomInfoDataInfo, what: CallBackUserKindValue, anyValue: Any?) {
        sequence.addLast(Change(Setter(true), Value(key, nextEventId++), what, anyValue))
        if (sequence.size == 1) value = sequence.first()
    }

    fun release(key: CallBackRoomInfoDataInfo?, eventId: Int) {
        if (sequence.firstOrNull()?.value?.eventId != eventId) return
        sequence.removeFirst()
        sequence.firstOrNull()?.let { value = it }
    }

    companion object {
        private val instance = UserChangeEvent()

        @JvmStatic
        fun getInstance() = instance
    }
}
