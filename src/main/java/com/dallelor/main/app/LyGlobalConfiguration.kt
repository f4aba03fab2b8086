/*
 * Registers the app with the framework's ConfigModule hooks. It contributes only an
 * AppLifecycleHandler to the application lifecycle list. Global options, activity callbacks and
 * fragment callbacks are left as they are.
 */
package com.dallelor.main.app

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import unnamed.AppLifecycle
import unnamed.AppLifecycleHandler
import com.jess.arms.di.module.GlobalConfigModule
import com.jess.arms.integration.ConfigModule

class LyGlobalConfiguration: ConfigModule {
    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {

    }

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycle>) {
        // Appends rather than replaces, so handlers already in the list from other modules are
        // kept.
        lifecycles.add(AppLifecycleHandler())
    }

    override fun injectActivityLifecycle(
        context: Context,
        lifecycles: MutableList<out Application.ActivityLifecycleCallbacks>
    ) {

    }

    override fun injectFragmentLifecycle(
        context: Context,
        lifecycles: MutableList<out FragmentManager.FragmentLifecycleCallbacks>
    ) {

    }
}
