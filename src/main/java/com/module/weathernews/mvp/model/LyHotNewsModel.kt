/*
 * Holds a Gson and an Application that are injected as fields after construction. On destroy, it
 * clears both after the base teardown, so the model keeps neither reference once its owner ends.
 */
package com.module.weathernews.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.integration.RepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

import unnamed.ActivityEvents
import androidx.annotation.Keep

@Keep
class LyHotNewsModel @Inject constructor(repositoryManager: RepositoryManager?) : BaseModel(repositoryManager), ActivityEvents.Listener {
    @Inject
    @JvmField
    var mGson: Gson? = null

    @Inject
    @JvmField
    var mApplication: Application? = null
    override fun onDestroy() {
        super.onDestroy()
        mGson = null
        mApplication = null
    }
}
