package com.module.weathernews.mvp.model

import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

import unnamed.Keep2
import unnamed.NewsListContract
import unnamed.NonNull2
import unnamed.RepositoryManager

/**
 * Carries only the BaseModel wiring and a TAG constant; it declares no members of its own.
 */
@Keep2
class LyNewsModel @Inject constructor(repositoryManager: RepositoryManager?) : BaseModel(
    repositoryManager
), NewsListContract.NewsListBase {

    companion object{
        @NonNull2
        private const val TAG = "NewsModel"
    }

}
