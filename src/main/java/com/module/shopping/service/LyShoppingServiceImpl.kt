/*
 * Implements ShoppingService for ARouter lookup. It supplies LyShoppingFragment's class and starts
 * the home goods dialog flow through LyHomeDialogHelper, returning that flow's Job.
 */
package com.module.shopping.service

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.shopping.fragment.LyShoppingFragment
import com.module.shopping.helper.LyHomeDialogHelper
import com.service.shopping.ShoppingService
import kotlinx.coroutines.Job
import unnamed.ResultCallback
import unnamed.HomeDialogResultCallback

/**
 * Callers resolve this service by this path string.
 */
@Route(path = "/shopping/server")
class LyShoppingServiceImpl : ShoppingService {
    override fun getShoppingFragmentClass(context: Context): Class<Fragment> {
        // The cast is unchecked, since generic Class types are erased at runtime.
        return LyShoppingFragment::class.java as Class<Fragment>
    }

    /**
     * 首页商品弹窗：按弹窗模式依次尝试引子/活动弹窗，结果交给 callBack
     */
    override fun createShoppingView(activity: FragmentActivity, callBack: HomeDialogResultCallback): Job? {
        // The anonymous ResultCallback forwards each isSuccess unchanged to callBack, and the Job
        // from showDialog is returned as is.
        return LyHomeDialogHelper(activity, object : ResultCallback {
            override fun onResult(isSuccess: Boolean) {
                callBack.onResult(isSuccess)
            }
        }).showDialog()
    }

    /**
     * Empty: no setup runs on init.
     */
    override fun init(context: Context) {
    }
}
