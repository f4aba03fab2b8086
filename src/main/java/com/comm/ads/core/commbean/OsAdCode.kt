/*
 * Pairs each no-ad reason with a numeric code and a message; callers read code and msg from the
 * constant they pick.
 */
package com.comm.ads.core.commbean

/**
 * Why an ad position gives no ad (or CODE_SUCCESS when it may show).
 */
enum class OsAdCode(val code: Int, val msg: String) {
    /**
     * Only CODE_SUCCESS has code 0; the failure codes follow it as 1001 to 1012 in declaration
     * order, one per constant.
     */
    CODE_SUCCESS(0, "success"),
    CODE_NO_CONFIG(1001, "no ad config"),
    CODE_LOCAL_CONFIG_EMPTY(1002, "local ad config empty"),
    CODE_ADLIST_CONFIG_EMPTY(1003, "ad list of the position empty"),
    CODE_AD_CLOSE(1004, "ad position switched off"),
    CODE_SHOW_INTERVAL_DAY(1005, "show interval days not passed"),
    CODE_MAXTIMES_DAY_LIMIT(1006, "daily show limit reached"),
    CODE_ZYY_MAXTIMES(1007, "operation content show limit reached"),
    CODE_TODAY_CLICK_CLOSE(1008, "closed by a click today"),
    CODE_START_NUMBER(1009, "start count not reached"),
    CODE_NEWUSER_SHIELD_SOME_DAY(1010, "new user shield days"),
    CODE_NO_CONTAINER(1011, "no ad container"),
    CODE_TIMEOUT(1012, "ad request timeout")
}
