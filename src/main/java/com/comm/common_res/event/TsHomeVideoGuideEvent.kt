/*
 * Pairs a mutable data string with a mutable show flag, and the class body is empty.
 */
package com.comm.common_res.event

class TsHomeVideoGuideEvent(var data: String, var show: Boolean) {
}
