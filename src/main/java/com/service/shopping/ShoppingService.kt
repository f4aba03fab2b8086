/*
 * Declares the shopping service as an ARouter IProvider: it gives a fragment class and builds a
 * shopping view, returning an optional coroutine Job.
 */
package com.service.shopping

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.template.IProvider

import unnamed.HomeDialogResultCallback
import kotlinx.coroutines.Job

/**
 * @Desc 服务接口
 */
interface ShoppingService : IProvider{
    fun getShoppingFragmentClass(context: Context):Class<Fragment>

    fun createShoppingView(activity: FragmentActivity, callBack: HomeDialogResultCallback): Job?
}
