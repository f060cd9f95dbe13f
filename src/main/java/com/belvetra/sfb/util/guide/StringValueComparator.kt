/*
 * Orders elements in the natural order of Strings; both elements must be Strings or the cast
 * throws.
 */
package com.belvetra.sfb.util.guide

class StringValueComparator<T> : Comparator<T> {
    override fun compare(r1: T, r2: T): Int {
        return compareValues(r1 as String, r2 as String)
    }
}
