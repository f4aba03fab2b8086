package com.module.weathernews.widget.tablayout2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The news tabs' page adapter: a page per tab, each with the title its tab shows. */
abstract class FxPagerAdapter : FragmentStateAdapter {
    constructor(activity: FragmentActivity) : super(activity)
    constructor(fragment: Fragment) : super(fragment)

    abstract fun getPageTitle(position: Int): CharSequence?
}
