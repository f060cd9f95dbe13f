/*
 * Formats coin amounts as short strings in Chinese units: 万 for tens of thousands and 亿 for
 * hundreds of millions. All four DecimalFormat instances round down, so a shown value never
 * exceeds the real amount.
 */
package com.belvetra.sfb.util

import java.math.RoundingMode
import java.text.DecimalFormat

object CoinUtil {
    private val decimalFormat: DecimalFormat = DecimalFormat("0.0")
    private val doubledecimalFormat: DecimalFormat = DecimalFormat("0.00")
    private val doubledecimalAllFormat: DecimalFormat = DecimalFormat("0")
    private val doubledecimalThridFormat: DecimalFormat = DecimalFormat("0.000")

    init {
        decimalFormat.roundingMode = RoundingMode.DOWN
        doubledecimalFormat.roundingMode = RoundingMode.DOWN
        doubledecimalAllFormat.roundingMode = RoundingMode.DOWN
        doubledecimalThridFormat.roundingMode = RoundingMode.DOWN
    }

    /**
     * Works on the absolute value and adds the minus sign back at the end. Any amount whose size
     * is 10000 or less returns the plain digits of l.
     */
    fun parseCoinValue(l: Long): String {
        var tempNumber = l
        if (tempNumber < 0) {
            tempNumber = 0 - tempNumber
        }
        var tempString = "0"
        if (tempNumber > 100000000) {
            val s: Double = tempNumber.toDouble() / 100000000

            if (s.toString().split(".")[0].toInt() >= 1000)
                tempString = doubledecimalAllFormat.format(s) + "亿"
            else if (s.toString().split(".")[0].toInt() >= 100)
                tempString = decimalFormat.format(s) + "亿"
            else if (s.toString().split(".")[0].toInt() >= 10)
                tempString = doubledecimalFormat.format(s) + "亿"
            else if (s.toString().split(".")[0].toInt() < 10)
                tempString = doubledecimalThridFormat.format(s) + "亿"

            // The result carries two decimals rounded down, so 123456789 gives 1.23亿.
            tempString = doubledecimalFormat.format(s) + "亿"
        } else if (tempNumber > 10000) {
            // Exactly 100000000 lands in this branch because the test above is strict, and it
            // gives 10000.00万. As another example, 123456 gives 12.34万.
            val s: Double = tempNumber.toDouble() / 10000
            if (s.toString().split(".")[0].toInt() >= 1000)
                tempString = doubledecimalAllFormat.format(s) + "万"
            else if (s.toString().split(".")[0].toInt() >= 100)
                tempString = decimalFormat.format(s) + "万"
            else if (s.toString().split(".")[0].toInt() >= 10)
                tempString = doubledecimalFormat.format(s) + "万"
            else if (s.toString().split(".")[0].toInt() < 10)
                tempString = doubledecimalThridFormat.format(s) + "万"
            tempString = doubledecimalFormat.format(s) + "万"
        }
        if (tempNumber <= 10000) {
            return l.toString()
        }
        if (l < 0) {
            tempString = "-" + tempString
        }

        return tempString
    }

    /**
     * Integer division truncates before formatting, so 250000000 gives 2亿 and 19999 gives 1万. Zero
     * and negative amounts return plain digits.
     */
    fun parseCoinValueNoDecimal(l: Long): String {
        var tempString = l.toString()
        if (l > 100000000) {
            val s: Long = l / 100000000
            tempString = doubledecimalAllFormat.format(s) + "亿"
        } else if (l > 10000) {
            val s: Double = (l / 10000).toDouble()
            tempString = doubledecimalAllFormat.format(s) + "万"
        }
        return tempString
    }
}
