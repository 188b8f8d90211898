/*
 * Turns an integer count of hundredths into a decimal string, by default with trailing zeros
 * removed.
 */
package app.ads

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

class NumberFormats {
    companion object {
        fun format(value: Int, keepTwoDot: Boolean = true): String {
            // For example, 1250 gives 12.50, which trimZeros turns into 12.5, while keepTwoDot
            // false keeps 12.50.
            val v = value / 100.0
            val format = DecimalFormat("#0.00")
            format.roundingMode = RoundingMode.HALF_UP

            return if (keepTwoDot) {
                trimZeros(format.format(BigDecimal(v)))
            } else {
                return format.format(BigDecimal(v))
            }

        }

        fun trimZeros(value: String?): String {
            if (null == value) return ""
            var result = value
            if (result.indexOf(".") > 0) {
                // The lazy quantifier is still anchored at the end, so all trailing zeros go and
                // then a bare trailing dot: 12.00 becomes 12.
                result = "0+?$".toRegex().replace(result, "")
                result = "[.]$".toRegex().replace(result, "")
            }

            if (result.indexOf(".") > 0) {
                return BigDecimal(result).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                    .toString()
            }
            return result
        }

    }

}
