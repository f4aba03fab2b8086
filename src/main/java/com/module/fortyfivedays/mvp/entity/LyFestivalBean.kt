/*
 * Holds three non-null festival label strings, all mutable after construction.
 */
package com.module.fortyfivedays.mvp.entity

class LyFestivalBean(
    var solarTerm24 // 24节气
        : String, var chuantong // 传统节日
        : String, var guoji // 国际节日
        : String
)
