/*
 * Connects the video module to the framework's configuration. It registers one AppLifecycleAdapter
 * for application lifecycle events and adds no activity callbacks, fragment callbacks or global
 * options.
 */
package com.module.video.app

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import unnamed.AppLifecycle
import unnamed.AppLifecycleAdapter
import com.jess.arms.di.module.GlobalConfigModule
import com.jess.arms.integration.ConfigModule

class LyGlobalConfiguration : ConfigModule {
    override fun injectAppLifecycle(
        context: Context,
        lifecycles: MutableList<AppLifecycle>
    ) {
        // Appends to the shared list it is given, so entries added by other modules stay in place.
        lifecycles.add(AppLifecycleAdapter())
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
