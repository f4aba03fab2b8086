/*
 * Lazily fetches a TsDBServerDelegate from ServiceLocator and exposes two things through it: the
 * delegate's app Context, and reportPushTag, which calls the delegate's initDatabase. The delegate
 * is cached in a field once the lookup returns non-null. The class itself is a lazily created,
 * process-wide singleton reached through getInstance.
 */
package com.component.databasecity

import android.content.Context
import com.service.dbcitys.TsDBServerDelegate
import unnamed.ServiceLocator

class LyDBServerDelegateService {
    private var dbServerDelegate: TsDBServerDelegate? = null
    private fun getDBServerDelegate(): TsDBServerDelegate? {
        // If the locator returns null, the field stays null and the lookup is retried on the next
        // call.
        if (dbServerDelegate == null) dbServerDelegate = ServiceLocator.getInstance().getService(TsDBServerDelegate::class.java)
        return dbServerDelegate
    }

    fun reportPushTag() {
        if (getDBServerDelegate() == null) return
        getDBServerDelegate()!!.initDatabase()
    }

    val context: Context?
        get() = if (getDBServerDelegate() == null) null else getDBServerDelegate()!!.getAppContext()

    companion object {
        private var delegateService: LyDBServerDelegateService? = null

        @JvmStatic
        fun getInstance(): LyDBServerDelegateService? {
            if (delegateService == null) {
                synchronized(LyDBServerDelegateService::class.java) {
                    if (delegateService == null) delegateService = LyDBServerDelegateService()
                }
            }
            return delegateService
        }
    }
}
