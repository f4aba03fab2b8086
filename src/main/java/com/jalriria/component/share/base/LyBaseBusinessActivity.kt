/*
 * Base activity for screens built on data binding. Each onCreate injects dependencies, runs the
 * preInit hook, inflates and sets the binding, then calls initView. On resume and pause it calls
 * the located share delegate, if any, using the same pairing that LyShareHelper's resumeShare and
 * pauseShare use.
 */
package com.jalriria.component.share.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.zalrilor.share.service.OsShareServerDelegate
import unnamed.ServiceLocator
import unnamed.ViewBindingInflater2

abstract class LyBaseBusinessActivity<Binding : ViewDataBinding>() : FragmentActivity() {

    lateinit var binding: Binding

    /**
     * The slide animation is set right after super.finish(), so it applies to this activity's exit
     * transition.
     */
    open override fun finish() {
        super.finish()
        overridePendingTransition(
            android.R.anim.slide_in_left, android.R.anim.slide_out_right
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceLocator.getInstance().inject(this)
        preInit()
        // preInit has already run at this point, so subclasses must not read binding inside
        // preInit. The inflater's result is cast unchecked to Binding.
        binding = ViewBindingInflater2.inflate<Binding>(this) as Binding
        setContentView(binding.root)
        initView()
    }

    open fun preInit() {
        // do nothing
    }

    override fun onDestroy() {
        super.onDestroy()
        // This relies on onCreate having assigned binding; unbind then detaches the binding from
        // its views.
        binding.unbind()
    }

    abstract fun initView()

    override fun onResume() {
        super.onResume()
        ServiceLocator.getInstance().navigation(OsShareServerDelegate::class.java)
            ?.openShareDialog(this)
    }

    override fun onPause() {
        super.onPause()
        ServiceLocator.getInstance().navigation(OsShareServerDelegate::class.java)
            ?.jumpToShareActivity(this)
    }
}
