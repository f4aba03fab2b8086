/*
 * Root holder of the nested Path, Permission and Url data classes.
 */
package com.component.guide.permission.bean

data class SysPathBean(
    val path: List<Path>
)
