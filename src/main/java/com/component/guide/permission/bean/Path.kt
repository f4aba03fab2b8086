/*
 * Pairs an OS type string with its list of permission entries.
 */
package com.component.guide.permission.bean

data class Path(
        val osType: String,
        val permission: List<Permission>
)
