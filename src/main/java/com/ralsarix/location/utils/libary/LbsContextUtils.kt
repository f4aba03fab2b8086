/*
 * Stores an Application statically; call init before reading context, else the lateinit field
 * throws.
 */
package com.ralsarix.location.utils.libary

import android.app.Application

class LbsContextUtils {
	companion object {
		private lateinit var mContext: Application

		@JvmStatic
		val context: Application
			get() = mContext

		@JvmStatic
		fun init(context: Application) {
			mContext = context
		}
	}
}
