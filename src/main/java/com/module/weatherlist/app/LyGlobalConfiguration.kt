/*
 * Hooks this module into the MVPArms configuration: it adds one ApplicationLifecycleHandler2 to
 * the application lifecycle list and leaves global options, activity callbacks and fragment
 * callbacks unchanged.
 */
package com.module.weatherlist.app

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import unnamed.AppLifecycle
import com.jess.arms.di.module.GlobalConfigModule
import unnamed.ApplicationLifecycleHandler2
import com.jess.arms.integration.ConfigModule

class LyGlobalConfiguration : ConfigModule {
    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {

    }


    /**
     * Appends to the shared list instead of replacing it, so handlers already added by other
     * config modules stay registered.
     */
    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycle>) {
        lifecycles.add(ApplicationLifecycleHandler2())
    }

    override fun injectActivityLifecycle(context: Context, lifecycles: List<Application.ActivityLifecycleCallbacks?>) {

    }

    override fun injectFragmentLifecycle(context: Context, lifecycles: List<FragmentManager.FragmentLifecycleCallbacks?>) {

    }



}
