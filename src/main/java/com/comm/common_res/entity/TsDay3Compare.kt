/*
 * Holds two optional text values, yesterday and tomorrow, both defaulting to null.
 */
package com.comm.common_res.entity

data class TsDay3Compare(var yesterday: String? = null, var tomorrow: String? = null)
