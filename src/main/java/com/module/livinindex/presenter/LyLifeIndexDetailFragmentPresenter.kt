/*
 * Fragment-scoped presenter whose only logic reads a stored server time; Dagger fills the four
 * lateinit fields after the injected constructor runs, so they cannot be read inside the
 * constructor.
 */
package com.module.livinindex.presenter

import android.app.Application
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

import unnamed.FragmentScope
import unnamed.MmkvStore
import unnamed.ViewContract

/**
 * @Description: 详情页面MVP
 */
@FragmentScope
class LyLifeIndexDetailFragmentPresenter : BasePresenter<ViewContract.Presenter, ViewContract.View2> {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager


    @Inject
    constructor(model: ViewContract.Presenter, rootView: ViewContract.View2) : super(model, rootView)


    /**
     * -1 is both the default for an absent "service_time" key and the unset marker, so either case
     * falls back to the device clock: a stored 1700 returns 1700, a stored -1 returns
     * System.currentTimeMillis().
     */
    fun getSystemServiceTimeLong(): Long {
        return MmkvStore.getInstance().getLong("service_time", -1)
            .let { if (it == -1L) System.currentTimeMillis() else it }
    }
}
