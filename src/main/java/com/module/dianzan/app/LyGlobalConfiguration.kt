package com.module.dianzan.app

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import unnamed.AppConfiguration
import unnamed.ApplicationLifecycle
import unnamed.DianZanAppLifecycle
import unnamed.GlobalOptions

class LyGlobalConfiguration : AppConfiguration {
    override fun injectActivityLifecycle(context: Context, lifecycles: List<Application.ActivityLifecycleCallbacks>) {
    }

    override fun applyOptions(context: Context, builder: GlobalOptions.Builder) {
    }

    /**
     * Only this hook contributes anything. Its list is mutable so DianZanAppLifecycle can be
     * appended; the other hooks get read-only lists.
     */
    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<ApplicationLifecycle>) {
        // 需要将 ApplicationLifecycle 添加到集合中
        lifecycles.add(DianZanAppLifecycle())
    }

    override fun injectFragmentLifecycle(context: Context, lifecycles: List<FragmentManager.FragmentLifecycleCallbacks>) {
    }
}
