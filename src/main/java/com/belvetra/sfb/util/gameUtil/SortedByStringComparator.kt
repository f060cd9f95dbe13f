/*
 * Orders nullable strings naturally, with null sorting before any non-null string.
 */
package com.belvetra.sfb.util.gameUtil

class SortedByStringComparator : Comparator<String?> {

    override fun compare(first: String?, second: String?): Int {
        return compareValues(first, second)
    }
}
