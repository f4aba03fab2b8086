/*
 * A mutable holder with two flags that start false and a list that starts null.
 */
package com.dallelor.weather.main.fragment.mvvm.bean


class LyResponseData {
    var isSuccess = false
    var isCacheData = false
    var list: List<Any?>? = null
}
