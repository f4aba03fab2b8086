/*
 * Groups the Url entries that belong to one permission type string.
 */
package com.component.guide.permission.bean

data class Permission(
    val type: String,
    val urls: List<Url>
)
