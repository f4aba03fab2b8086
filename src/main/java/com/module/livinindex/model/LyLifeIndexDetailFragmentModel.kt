package com.module.livinindex.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.mvp.BaseModel

import unnamed.f50
import unnamed.jd0
import unnamed.nf0
import unnamed.ViewContract

@f50
class LyLifeIndexDetailFragmentModel @nf0 constructor(repositoryManager: jd0) :
    BaseModel(repositoryManager),
    ViewContract.Presenter {

    /**
     * Gson and Application are field-injected after construction; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    @nf0 lateinit var mGson: Gson
    @nf0 lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
