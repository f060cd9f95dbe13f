/*
 * Reads and writes a RoomUtils.ColorRankModel's count through index operators, so
 * ColorRankCountProperty[model] and ColorRankCountProperty[model] = value work.
 */
package com.belvetra.sfb.util

object ColorRankCountProperty {
    operator fun get(colorRankModel: RoomUtils.ColorRankModel ): Int {
        return colorRankModel.count
    }
    operator fun set(role: RoomUtils.ColorRankModel, value: Int) {
        role.count = value
    }
}
