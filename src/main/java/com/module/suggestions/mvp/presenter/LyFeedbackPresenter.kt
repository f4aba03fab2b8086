/*
 * Loads the common helper questions through the model and hands them to the view.
 * getCommonQuestions subscribes on the IO scheduler and delivers on the main thread. It wraps the
 * request in the loading transformer bound to the view and routes failures through the injected
 * RxErrorHandler. Every call it makes to setCommonQuestions passes either a non-empty list or
 * null, so the view can treat null as its empty state.
 */
package com.module.suggestions.mvp.presenter

import com.comm.common_sdk.base.response.TsBaseResponse
import com.jess.arms.mvp.BasePresenter
import com.module.suggestions.mvp.entity.LyHelperQuestionBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

import unnamed.FeatureScope
import unnamed.Logger
import unnamed.QuestionContract
import unnamed.RxTransformers

@FeatureScope
class LyFeedbackPresenter @Inject constructor(
        model: QuestionContract.QuestionModel?,
        rootView: QuestionContract.QuestionView?
) : BasePresenter<QuestionContract.QuestionModel, QuestionContract.QuestionView>(model, rootView)
{
    /**
     * Field-injected, so it is set only after the injector runs; getCommonQuestions passes it to
     * the subscriber it builds.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    fun getCommonQuestions() {
        // No request is sent while the view or model is missing.
        if (mErrorHandler == null || mRootView == null || mModel == null) {
            return
        }
        mModel!!.requestHelperCenterData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.bindLoading(mRootView))
                .subscribe(object : ErrorHandleSubscriber<TsBaseResponse<List<LyHelperQuestionBean>>>(mErrorHandler) {
                    // Failures are logged and reported to the view as null, the same value an
                    // empty result produces.
                    override fun onError(t: Throwable) {
                        Logger.d("jdoe", "雷达降雨图接口异常:" + t.message)
                        if (mRootView != null) {
                            mRootView.setCommonQuestions(null)
                        }
                    }

                    override fun onNext(response: TsBaseResponse<List<LyHelperQuestionBean>>) {
                        // A non-success response pushes nothing to the view, so whatever it showed
                        // before stays.
                        if (response.isSuccess) {
                            if (response.data != null && !response.data.isEmpty()) {
                                if (mRootView != null) {
                                    mRootView.setCommonQuestions(response.data)
                                }
                            } else {
                                if (mRootView != null) {
                                    mRootView.setCommonQuestions(null)
                                }
                            }
                        }
                    }
                })
    }
}
