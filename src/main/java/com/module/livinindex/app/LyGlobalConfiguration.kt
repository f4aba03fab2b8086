/*
 * Plugs this module into the framework's ConfigModule setup. Its only contribution is one
 * EmptyAppLifecycle added to the application lifecycle list, while global options, activity
 * callbacks and fragment callbacks are left untouched.
 */
package com.module.livinindex.app

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import unnamed.AppLifecycle
import com.jess.arms.di.module.GlobalConfigModule
import com.jess.arms.integration.ConfigModule
import unnamed.EmptyAppLifecycle

class LyGlobalConfiguration : ConfigModule {
    /**
     * Each call appends a new EmptyAppLifecycle, so calling this twice registers two.
     */
    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycle>) {
        lifecycles.add(EmptyAppLifecycle())
    }

    /**
     * Leaves the builder unchanged, so this module sets no global options.
     */
    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {
    }

    /**
     * Adds nothing, and the read-only List type means callbacks could not be appended here without
     * a cast.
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
