/*
 * Formats a byte count in 1024-based units. B and KB are whole numbers, while MB and GB are
 * truncated to two decimals without using floating point.
 */
package unnamed

/**
 * 文件大小格式化
 */
class FileSizeFormatter {
    companion object {
        @JvmStatic
        fun format(size: Long): String {
            val K: Long = 1024
            return if (size < K) {
                size.toString() + "B"
            } else if (size / K < K) {
                (size / K).toString() + "KB"
            } else if (size / K / K < K) {
                // Scales by 100 before dividing so the two decimals survive integer math:
                // 1,572,864 bytes gives 150, shown as "1.50MB".
                val hundredths = size * 100 / K / K
                (hundredths / 100).toString() + "." +
                        (hundredths % 100).toString().padStart(2, '0') + "MB"
            } else {
                // Divides down to whole MB before scaling: 1,610,612,736 bytes gives 1536 × 100 /
                // 1024 = 150, shown as "1.50GB".
                val hundredths = size / K / K * 100 / K
                (hundredths / 100).toString() + "." +
                        (hundredths % 100).toString().padStart(2, '0') + "GB"
            }
        }
    }

}
