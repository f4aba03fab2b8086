/*
 * A base activity that inflates the subclass's binding through ViewBindingInflater, sets it as the
 * content view and then calls initView. It also applies the enter and exit transitions, optionally
 * sets FLAG_SECURE, and forwards resume and pause to TsShareHelper. onCreate must keep its order:
 * injection runs before preInit, so preInit can use injected fields.
 */
package com.comm.common_sdk.mvvm.activity

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.comm.common_sdk.helper.TsShareHelper
import com.cyberia.sky.R
import com.comm.common_sdk.utils.SystemUtil
import unnamed.ConfigHelper
import unnamed.ServiceLocator
import unnamed.ToastUtils3
import unnamed.ViewBindingInflater

/**'
 * activity binding 父类.免去手动绑定定义
 */
abstract class TsBaseBusinessActivity<Binding : ViewBinding> : FragmentActivity() {

    /**
     * Renaming the generated getter keeps it from clashing with the explicit getBinding() on the
     * JVM.
     */
    @get:JvmName("binding")
    lateinit var binding: Binding

    fun getBinding(): Binding = binding

    /**
     * 初始化界面信息
     */
    abstract fun initView()

    open var enalbeTranslation = true

    /**
     * Reading binding before onCreate assigns it throws, so callers check here first.
     */
    fun bindingIsInitialized(): Boolean {
        return ::binding.isInitialized
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(
            android.R.anim.slide_in_left,
            android.R.anim.slide_out_right
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android 8.0 上的特殊处理
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && SystemUtil.isTranslucentOrFloating(this)) {
            SystemUtil.fixOrientation(this)
        }
        ServiceLocator.getInstance().inject(this)
        preInit()
        // The flag is read after preInit, so a subclass can change it there.
        if (enalbeTranslation) {
            overridePendingTransition(
                R.anim.ts_common_activity_slide_in_right, R.anim.ts_common_activity_slide_out_left
            )
        } else {
            overridePendingTransition(
                R.anim.ts_common_activity_no_anim, R.anim.ts_common_activity_no_anim
            )
        }

        // Any exception from the config check or setFlags is printed, and the screen opens without
        // the flag.
        try {
            if (ConfigHelper.isAoflpEnabled()) {
                window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The !! throws if the inflater returns null. binding is set before initView, so initView
        // can use it.
        binding = ViewBindingInflater.inflateActivityBinding(this)!!

        setContentView(binding.root)
        initView()
    }

    open fun preInit() {

    }

    override fun onDestroy() {
        super.onDestroy()
        (binding as? ViewDataBinding)?.unbind()
        ToastUtils3.dismiss()
    }

    override fun onPause() {
        super.onPause()
        TsShareHelper.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        TsShareHelper.onResume(this)
    }
}
