package com.module.dianzan.app

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.jess.arms.integration.ConfigModule
import unnamed.AppLifecycle
import unnamed.EmptyAppLifecycle
import com.jess.arms.di.module.GlobalConfigModule as GlobalOptions

class LyGlobalConfiguration : ConfigModule {
    override fun injectActivityLifecycle(context: Context, lifecycles: List<Application.ActivityLifecycleCallbacks>) {
    }

    override fun applyOptions(context: Context, builder: GlobalOptions.Builder) {
    }

    /**
     * Only this hook contributes anything. Its list is mutable so EmptyAppLifecycle can be
     * appended; the other hooks get read-only lists.
     */
    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycle>) {
        // 需要将 ApplicationLifecycle 添加到集合中
        lifecycles.add(EmptyAppLifecycle())
    }

    override fun injectFragmentLifecycle(context: Context, lifecycles: List<FragmentManager.FragmentLifecycleCallbacks>) {
    }
}
