package com.component.modifycity.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.component.modifycity.callbacks.LyFragmentBackHandler

/**
 * Offers a back press to the visible fragments that implement LyFragmentBackHandler (innermost
 * first); true when one of them consumed it.
 */
object LyBackHandlerHelper {

    @JvmStatic
    fun handleBackPress(activity: FragmentActivity): Boolean = handleBackPress(activity.supportFragmentManager)

    private fun handleBackPress(fragmentManager: FragmentManager): Boolean {
        for (fragment in fragmentManager.fragments.reversed()) {
            if (isFragmentBackHandled(fragment)) return true
        }
        return false
    }

    private fun isFragmentBackHandled(fragment: Fragment?): Boolean {
        if (fragment == null || !fragment.isAdded || !fragment.isVisible) return false
        if (handleBackPress(fragment.childFragmentManager)) return true
        return fragment is LyFragmentBackHandler && fragment.onBackPressed()
    }
}
