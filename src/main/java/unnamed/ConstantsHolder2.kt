/*
 * Holds shared string keys for location and tab statistic values, plus a request code and two
 * item-count constants used elsewhere.
 */
package unnamed

object ConstantsHolder2 {

    interface YdInfoKeys {
        /**
         * The companion is named KeysHolder, so Kotlin code reads these keys as
         * YdInfoKeys.PROVINCE.
         */
        companion object KeysHolder {

            const val PROVINCE = "ydinfo_province"

            const val CITY = "ydinfo_city"

            const val DISTRICT = "ydinfo_district"

            const val AREA_CODE = "ydinfo_areacode"

            const val PARENT_AREA_CODE = "ydinfo_parentAreaCode"

            const val TAB_STATISTIC_NAME="info_tab_statistic_name"

            const val TAB_STATISTIC_INDEX="info_tab_statistic_index"

            const val TAB_PRE_STATISTIC_TYPE="INFO_TAB_PRE_STATISTIC_TYPE"
        }
    }

    const val REQUEST_CODE = 9876
    const val MAX_ITEMS = 3
    const val MIN_ITEMS = 5
}
