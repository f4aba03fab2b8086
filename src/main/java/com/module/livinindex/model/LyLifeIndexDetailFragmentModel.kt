/*
 * Fragment-scoped model that holds an injected Gson and Application and adds no behaviour of its
 * own; onDestroy only hands off to BaseModel.
 */
package com.module.livinindex.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.integration.RepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

import unnamed.FragmentScope
import unnamed.ViewContract

@FragmentScope
class LyLifeIndexDetailFragmentModel @Inject constructor(repositoryManager: RepositoryManager) :
    BaseModel(repositoryManager),
    ViewContract.Presenter {

    @Inject lateinit var mGson: Gson
    @Inject lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
