/*
 * Abstract fragment base that keeps the data-binding type parameter of TsBaseBusinessFragment and
 * also implements NetworkUpdateListener.
 */
package com.dallelor.weather.main.fragment

import androidx.databinding.ViewDataBinding

import com.comm.common_sdk.mvvm.fragment.TsBaseBusinessFragment

import unnamed.NetworkUpdateListener

abstract class LyBaseWeatherFragment<binding : ViewDataBinding> :
    TsBaseBusinessFragment<binding>(), NetworkUpdateListener {

    /**
     * Overridden with an empty body, so subclasses get a no-op initData unless they override it.
     */
    override fun initData() {
    }
}
