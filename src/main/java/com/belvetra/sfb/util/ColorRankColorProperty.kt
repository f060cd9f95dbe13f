/*
 * Reads and writes a RoomUtils.ColorRankModel's color through index operators, so
 * ColorRankColorProperty[model] and ColorRankColorProperty[model] = value work.
 */
package com.belvetra.sfb.util

object ColorRankColorProperty {
    operator fun get(colorRankModel: RoomUtils.ColorRankModel): Int {
        return colorRankModel.color
    }
    operator fun set(role: RoomUtils.ColorRankModel, value: Int) {
        role.color = value
    }
}
