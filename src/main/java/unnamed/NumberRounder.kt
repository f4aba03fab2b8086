/*
 * Converts doubles to a fixed number of decimals by truncating toward zero with BigDecimal. The
 * two wrappers swallow every exception and return 0.0 instead.
 */
package unnamed

import java.math.BigDecimal

class NumberRounder {

    companion object Helper {

        /**
         * 解析字符串为double值并截断到四位小数，解析失败返回0
         */
        @JvmStatic
        fun parseAndRound(str: String): Double {
            try {
                val priceD = str.toDouble()
                return roundToScale(priceD, 4)
            } catch (e: Exception) {
            }

            return 0.0
        }

        /**
         * 截断到一位小数
         *
         * @param number 要处理的数字
         * @return 截断后的结果
         */
        @JvmStatic
        fun roundToOneDecimal(number: Double): Double {
            try {
                return roundToScale(number, 1)
            } catch (e: Exception) {
            }
            return 0.0
        }

        @JvmStatic
        fun roundToScale(number: Double, newScale: Int): Double {
            // ROUND_DOWN truncates toward zero, so -1.99 at scale 1 gives -1.9. valueOf works from
            // the double's decimal string form, so 0.1 stays 0.1. NaN and infinity throw here.
            return BigDecimal.valueOf(number).setScale(newScale, BigDecimal.ROUND_DOWN).toDouble()
        }
    }
}
