/*
 * Event payload carrying a nullable order number, which defaults to null.
 */
package com.service.user.event

data class MapPaySuccessEvent(
    var orderNo: String? = null
)
