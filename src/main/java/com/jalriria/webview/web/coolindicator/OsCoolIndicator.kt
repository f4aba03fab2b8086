package com.jalriria.webview.web.coolindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** Thin horizontal bar showing how far a web page has loaded. */
class OsCoolIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)
