/*
 * Acts as a ConfigModule: it leaves the global options and the activity and fragment lifecycle
 * lists unchanged, and contributes only an application lifecycle entry.
 */
package com.module.fortyfivedays.app

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentManager

import unnamed.AppLifecycle
import com.jess.arms.di.module.GlobalConfigModule
import com.jess.arms.integration.ConfigModule
import unnamed.EmptyAppLifecycle

/**
 * @ describe 生命周期
 */
class LyGlobalConfiguration : ConfigModule {
    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {
    }

    override fun injectActivityLifecycle(context: Context, lifecycles: List<Application.ActivityLifecycleCallbacks>) {
    }

    override fun injectFragmentLifecycle(context: Context, lifecycles: List<FragmentManager.FragmentLifecycleCallbacks>) {
    }

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycle>) {
        // Appends a single EmptyAppLifecycle to the list the framework passes in. Entries already
        // in the list are kept.
        lifecycles.add(EmptyAppLifecycle())
    }
}
