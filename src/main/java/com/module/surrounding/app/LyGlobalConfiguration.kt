/*
 * Acts as a framework config module that adds one `EmptyAppLifecycle` to the application lifecycle
 * list. It leaves global options and the activity and fragment callbacks unchanged.
 */
package com.module.surrounding.app

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentManager

import unnamed.AppLifecycle
import com.jess.arms.di.module.GlobalConfigModule
import com.jess.arms.integration.ConfigModule
import unnamed.EmptyAppLifecycle

class LyGlobalConfiguration : ConfigModule {
    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {
    }

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycle>) {
        lifecycles.add(EmptyAppLifecycle())
    }

    /**
     * These lists are typed as read-only and both bodies are empty, so no activity or fragment
     * callbacks are registered.
     */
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

}
