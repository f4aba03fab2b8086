/*
 * Registers app-level hooks for this module with the framework's config loader: it adds one
 * EmptyAppLifecycle to the shared lifecycle list and leaves activity and fragment callbacks and
 * the global builder options unchanged.
 */
package com.module.jdad.app

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentManager

import unnamed.AppLifecycle
import com.jess.arms.di.module.GlobalConfigModule
import com.jess.arms.integration.ConfigModule
import unnamed.EmptyAppLifecycle

class LyGlobalConfiguration : ConfigModule {
    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycle>) {
        // The list is supplied and owned by the caller, so this only appends and keeps any
        // lifecycles other modules added.
        lifecycles.add(EmptyAppLifecycle())
    }

    override fun injectActivityLifecycle(
        context: Context,
        lifecycles: List<Application.ActivityLifecycleCallbacks>
    ) {

    }

    override fun injectFragmentLifecycle(
        context: Context,
        lifecycles: List<FragmentManager.FragmentLifecycleCallbacks>
    ) {

    }

    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {

    }
}
