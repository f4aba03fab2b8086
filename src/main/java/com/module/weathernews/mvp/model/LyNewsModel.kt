/*
 * Acts as the injected model for the news list contract. It passes the repository manager to the
 * base model and adds only a private tag constant.
 */
package com.module.weathernews.mvp.model

import com.jess.arms.integration.RepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

import androidx.annotation.Keep
import unnamed.NewsListContract
import androidx.annotation.NonNull

@Keep
class LyNewsModel @Inject constructor(repositoryManager: RepositoryManager?) : BaseModel(
    repositoryManager
), NewsListContract.NewsListBase {

    companion object{
        @NonNull
        private const val TAG = "NewsModel"
    }

}
