/*
 * Holds one help question entry: its title, link, icon, sort order and status, plus who created
 * and last changed it and when.
 */
package com.dallelor.main.main.bean

data class LyHelperQuestionBean(
    val appId: Int,
    val createTime: Long,
    val createUser: String,
    val deviceType: Int,
    val iconUrl: String,
    val id: Int,
    val modifyTime: Long,
    val modifyUser: String,
    val questionTitle: String,
    val questionUrl: String,
    val sort: Int,
    val status: Int
)
