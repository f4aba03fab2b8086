/*
 * Holds a zone id and a range; random() picks uniformly within it, collapsing inverted bounds to
 * surplusMin.
 */
package com.service.user.bean

data class ZonePojo(
    var id: Int = 0,
    var surplusMax: Int = 100,
    var surplusMin: Int = 10
) {
    fun random() = (surplusMin..if (surplusMax < surplusMin) surplusMin else surplusMax).random()
}
