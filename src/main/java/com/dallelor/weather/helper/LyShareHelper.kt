/*
 * Static wrappers that pass share actions and activity results to one share delegate taken from
 * ServiceLocator.
 */
package com.dallelor.weather.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zalrilor.share.entity.OsShareEntity
import com.zalrilor.share.service.OsShareServerDelegate
import kotlin.jvm.JvmStatic
import unnamed.ServiceLocator

class LyShareHelper {
    companion object {
        /**
         * The delegate is looked up on the first wrapper call and reused by all later calls.
         */
        private val shareServerDelegate by lazy {
            ServiceLocator.getInstance().getService(
                OsShareServerDelegate::class.java
            )
        }

        /**
         * Passes activity results on unchanged, without filtering by request code.
         */
        @JvmStatic fun handleActivityResult(context: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
            shareServerDelegate.onActivityResult(context, requestCode, resultCode, data)
        }

        @JvmStatic fun showShareDialog(context: Context) {
            shareServerDelegate.shareToShareActivity(context)
        }

        /**
         * Makes the same delegate call as showShareDialog, but with an entity, which may be null.
         */
        @JvmStatic fun shareEntity(context: Context, entity: OsShareEntity?) {
            shareServerDelegate.shareToShareActivity(context, entity)
        }

        @JvmStatic fun showShareMenu(activity: Context) {
            shareServerDelegate.openShareDialog(activity)
        }

        @JvmStatic fun showShareDetail(activity: Context) {
            shareServerDelegate.jumpToShareActivity(activity)
        }
    }
}
