/*
 * Holds one lookup table from guide drawable id to its IPermissionWrapperView, filled once when
 * the shared instance is first created. initView creates the map, then each vendor generator adds
 * its entries in a fixed order: Huawei, Honor, Oppo, Vivo, Xiaomi. All of them write into the same
 * HashMap, so a later generator replaces an earlier one's entry for the same id. Callers reach the
 * table through instance and read entries with getViewByResId.
 */
package com.component.guide.permission.ui.view

import androidx.annotation.DrawableRes

import com.component.guide.permission.ui.view.honor.HonorGenerator
import com.component.guide.permission.ui.view.huawei.HuaweiGenerator
import com.component.guide.permission.ui.view.oppo.OppoGenerator
import com.component.guide.permission.ui.view.vivo.VivoGenerator
import com.component.guide.permission.ui.view.xiaomi.XiaomiGenerator

import androidx.annotation.NonNull
import androidx.annotation.Nullable

class WrapViewGenerator private constructor() {
    @Nullable
    private var mWrapperViewHashMap: HashMap<Int, IPermissionWrapperView>? = null

    private fun initHonorView() {
        HonorGenerator.generateAdapterView(mWrapperViewHashMap)
    }

    private fun initHuaweiView() {
        HuaweiGenerator.generateAdapterView(mWrapperViewHashMap)
    }

    private fun initOppoView() {
        OppoGenerator.generateAdapterView(mWrapperViewHashMap)
    }

    private fun initView() {
        mWrapperViewHashMap = HashMap()
        initHuaweiView()
        initHonorView()
        initOppoView()
        initVivoView()
        initXiaomiView()
    }

    private fun initVivoView() {
        VivoGenerator.generateAdapterView(mWrapperViewHashMap)
    }

    private fun initXiaomiView() {
        XiaomiGenerator.generateAdapterView(mWrapperViewHashMap)
    }

    @NonNull
    fun getViewByResId(@DrawableRes resId: Int): IPermissionWrapperView {
        // The map is assigned in init before the instance can be obtained, so the !! holds here.
        val wrapperView = mWrapperViewHashMap!![resId]
        // An id that no generator registered throws a RuntimeException instead of returning null.
        if (wrapperView == null) {
            throw RuntimeException("don't find the view")
        }
        return wrapperView
    }

    // is thread-safe
    object InstanceHelper {
        /**
         * Created on first access to InstanceHelper, and that construction builds the whole table
         * through init.
         */
        @NonNull
        var warpViewGenerator: WrapViewGenerator = WrapViewGenerator()
    }

    companion object {
        @get:NonNull
        val instance: WrapViewGenerator
            get() = InstanceHelper.warpViewGenerator
    }

    /**
     * Kotlin runs initializers in declaration order, so this init block runs after
     * mWrapperViewHashMap is set to null and the map it creates is kept.
     */
    init {
        initView()
    }
}
