/*
 * Keeps the adapter's highlighted item in step with the page the layout manager settles on.
 */
package com.module.shopping.helper

import com.comm.common_sdk.banner.layoutmanager.TsOverFlyingLayoutManager
import com.module.shopping.adapter.LyHomeShoppingRetainAdapter

internal class PageChangeListener(
    private val adapter: LyHomeShoppingRetainAdapter
) : TsOverFlyingLayoutManager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        // Skips clickTag when that page is already selected.
        if (adapter.selectIndex != position) {
            adapter.clickTag(position)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
