package com.module.goodluck.activity

import androidx.activity.ComponentActivity

/**
 * Base of the good-luck H5 pages: a page hands a JS callback to its web view.
 */
abstract class LyBaseLuckyActivity : ComponentActivity() {
    abstract fun jsCallback(funcName: String, data: String)
}
