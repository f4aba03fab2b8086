/*
 * Plugs the voice broadcast module into the app's global configuration. Only the application
 * lifecycle hook acts: it adds an AppLifecycleCallbacks instance to the list the framework passes
 * in. The options, activity and fragment hooks are left empty.
 */
package com.module.voicebroadcast.app

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentManager

import unnamed.AppLifecycle
import unnamed.AppLifecycleCallbacks
import com.jess.arms.di.module.GlobalConfigModule
import com.jess.arms.integration.ConfigModule

class LyGlobalConfiguration : ConfigModule {


    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {

    }

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycle>) {
         lifecycles.add(AppLifecycleCallbacks())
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
