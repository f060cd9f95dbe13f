/*
 * Unit tests of formatNumberToW and averageAssign that pin their outputs on boundary values, on
 * empty input and on a zero group size.
 */
package com.belvetra.lib

import org.junit.Assert.assertEquals
import org.junit.Test

class ExtendTest {

    @Test
    fun numbersFromTenThousandShowInW() {
        assertEquals("9999", formatNumberToW(9999))
        assertEquals("1.23w", formatNumberToW(12345))
        // 12399 gives 1.23w, not 1.24w, so the value is cut to two decimals rather than rounded,
        // and trailing zeros are dropped, as 10050 giving 1w shows.
        assertEquals("1.23w", formatNumberToW(12399))
        assertEquals("2w", formatNumberToW(20000))
        assertEquals("1w", formatNumberToW(10050))
    }

    @Test
    fun averageAssignSplitsIntoGroups() {
        assertEquals(listOf(listOf(1, 2), listOf(3, 4), listOf(5)), averageAssign(listOf(1, 2, 3, 4, 5), 2))
        assertEquals(null, averageAssign(emptyList<Int>(), 2))
    }

    @Test(expected = IllegalArgumentException::class)
    fun averageAssignRejectsZero() {
        averageAssign(listOf(1), 0)
    }
}
