/*
 * Plugs the luck-draw module into the ConfigModule setup. Only injectAppLifecycle contributes
 * anything: it adds one AppLifecycleCallbacks to the app lifecycle list. The activity, fragment
 * and options hooks are left empty.
 */
package com.module.luckdraw.app

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import unnamed.AppLifecycle
import unnamed.AppLifecycleCallbacks
import com.jess.arms.di.module.GlobalConfigModule
import com.jess.arms.integration.ConfigModule

class LyGlobalConfiguration : ConfigModule {
    override fun injectActivityLifecycle(
        context: Context,
        lifecycles: List<Application.ActivityLifecycleCallbacks?>
    ) {
    }

    override fun injectFragmentLifecycle(
        context: Context,
        lifecycles: List<FragmentManager.FragmentLifecycleCallbacks>
    ) {
    }

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycle>) {
      // A new instance is added on every call, so repeated calls add duplicates.
      lifecycles.add(AppLifecycleCallbacks())
    }

    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {

    }
}
