/*
 * Plugs into the framework's configuration hooks and contributes only an application lifecycle,
 * leaving global options, activity callbacks and fragment callbacks as the framework supplies
 * them.
 */
package com.module.core.user.app

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentManager

import unnamed.AppLifecycle
import com.jess.arms.di.module.GlobalConfigModule
import com.jess.arms.integration.ConfigModule
import unnamed.DefaultAppLifecycle

class LyGlobalConfiguration : ConfigModule {

    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {
    }

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycle>) {
        // Appends rather than replaces, so lifecycles added by other configuration modules stay in
        // the list.
        lifecycles.add(DefaultAppLifecycle())
    }

    override fun injectActivityLifecycle(context: Context, lifecycles: List<Application.ActivityLifecycleCallbacks>) {
    }

    override fun injectFragmentLifecycle(context: Context, lifecycles: List<FragmentManager.FragmentLifecycleCallbacks>) {
    }
}
