package com.belvetra.kill.util

/**
 * Channel names with their numeric codes.
 */
enum class ChannelNumber(val channel: String, val number: Int) {
    TOUTIAO_1("toutiao_1", 1),
    TOUTIAO_2("toutiao_2", 2),
    TOUTIAO_3("toutiao_3", 3)
}
