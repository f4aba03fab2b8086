/*
 * Registers the news module with the ConfigModule setup. Its only contribution is a
 * NewsAppLifecycle added to the app lifecycle list. Global options and the activity and fragment
 * callback lists are left as they are.
 */
package com.module.weathernews.app

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import unnamed.AppLifecycle
import com.jess.arms.di.module.GlobalConfigModule
import com.jess.arms.integration.ConfigModule
import unnamed.NewsAppLifecycle

class LyGlobalConfiguration : ConfigModule {

    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {
    }

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycle>) {
        // Appending keeps any lifecycles that other modules already put in the shared list, and
        // each call adds one new instance.
        lifecycles.add(NewsAppLifecycle())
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
}
