/*
 * Presenter for the feedback screen. It asks for camera or album permission through
 * PermissionDialogHelper and, once permission is granted, tells the view to take or pick a photo.
 * It sends feedback through the model on an IO thread and reports the outcome to the view as 1 or
 * 0. The flow with images goes uploadImage → setFile → model upload → setImageUrl →
 * submitFeedBack. While a permission request is open, the static AppFlags.isPermissionRequesting
 * flag stays true.
 */
package com.dallelor.main.modules.feedback.mvp.presenter;

import android.app.Application;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.comm.common_sdk.base.response.TsBaseResponse;
import com.comm.common_sdk.base.response.TsUploadImageResponse;
import com.comm.common_sdk.base.response.TsWeatherResponseContent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dallelor.main.modules.feedback.bean.LyFeedBackBean;
import com.dallelor.main.modules.feedback.bean.LyImageInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import javax.inject.Inject;

import unnamed.RxUtils;
import unnamed.DialogCallbackDefaults;
import unnamed.AppFlags;
import unnamed.DialogCallback;
import unnamed.FeedBackContract;
import unnamed.PermissionDialogHelper;
import unnamed.TsCommonUtils;
import unnamed.FeatureScope;

/**
 * ================================================
 * Description:意见反馈
 * <p>
 * ================================================
 */
@FeatureScope
public class LyFeedBackPresenter extends BasePresenter<FeedBackContract.Model, FeedBackContract.View> {
    /**
     * Every ErrorHandleSubscriber below gets this handler, so request errors go to it; no onError
     * override here reports them to the view.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;
    //Dialog系列
    private final Dialog mDialogFailed = null;
    private final Dialog mDialogNever = null;

    @Inject
    public LyFeedBackPresenter(FeedBackContract.Model model, FeedBackContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy() and drops the injected references, so the presenter no
        // longer holds the Application, ImageLoader or AppManager.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /***
     * 请求相机权限
     * @param activity
     */
    public void requestCameraPermission(FragmentActivity activity) {
        // Set before the dialog opens. onGranted, onDenied, onNegativeClick and onNeverAskAgain
        // each clear it again, but onPositiveClick leaves it unchanged.
        AppFlags.isPermissionRequesting = true;
        PermissionDialogHelper.getInstance().requestCameraPermission(activity, new DialogCallback() {
            @Override
            public void onPositiveClick(View view) {

            }

            @Override
            public void onPermissionsRefreshed(List permissionList) {
                // The list, result-change and start/stop hooks pass this callback to
                // DialogCallbackDefaults and add no behaviour of their own.
                DialogCallbackDefaults.onPermissionsRefreshed(this, permissionList);
            }

            @Override
            public void onResultChanged(boolean hasChanged) {
                DialogCallbackDefaults.onResultChanged(this, hasChanged);
            }

            @Override
            public void onStart() {
                DialogCallbackDefaults.onStart(this);
            }

            @Override
            public void onStop() {
                DialogCallbackDefaults.onStop(this);
            }

            @Override
            public void onGranted() {
                AppFlags.isPermissionRequesting = false;
                // The flag is cleared first, so it is already false when the view starts the
                // camera.
                mRootView.takePhoto();
            }

            @Override
            public void onDenied(List<String> deniedPermissionList) {
                AppFlags.isPermissionRequesting = false;
            }

            @Override
            public void onNegativeClick(View v) {
                AppFlags.isPermissionRequesting = false;
            }

            @Override
            public void onNeverAskAgain(List<String> neverAskPermissionList) {
                AppFlags.isPermissionRequesting = false;
            }
        });
    }

    /***
     * 请求存储权限
     * @param activity
     */
    public void requestStoragePermission(FragmentActivity activity) {
        // Uses the same flag protocol as requestCameraPermission, but through the album request,
        // and a grant leads to lookPhoto instead of takePhoto.
        AppFlags.isPermissionRequesting = true;
        PermissionDialogHelper.getInstance().requestAlbumPermission(activity, new DialogCallback() {
            @Override
            public void onPositiveClick(View view) {

            }

            @Override
            public void onPermissionsRefreshed(List permissionList) {
                DialogCallbackDefaults.onPermissionsRefreshed(this, permissionList);
            }

            @Override
            public void onResultChanged(boolean hasChanged) {
                DialogCallbackDefaults.onResultChanged(this, hasChanged);
            }

            @Override
            public void onStart() {
                DialogCallbackDefaults.onStart(this);
            }

            @Override
            public void onStop() {
                DialogCallbackDefaults.onStop(this);
            }

            @Override
            public void onGranted() {
                AppFlags.isPermissionRequesting = false;
                mRootView.lookPhoto();
            }

            @Override
            public void onDenied(List<String> deniedPermissionList) {
                AppFlags.isPermissionRequesting = false;
            }

            @Override
            public void onNegativeClick(View v) {
                AppFlags.isPermissionRequesting = false;
            }

            @Override
            public void onNeverAskAgain(List<String> neverAskPermissionList) {
                AppFlags.isPermissionRequesting = false;
            }
        });
    }

    public void requestQqGroup() {

    }

    public void submitFeedBack(LyFeedBackBean feedBackBean) {
        // When there is no connection, the view only gets a message. No request is sent and
        // returnOkOrFail is never called.
        if (TsCommonUtils.isNetworkConnected(mRootView.getActivity())) {
            // The request runs on the IO scheduler and onNext runs on the main thread, so it can
            // touch the view. The subscription is also bound to the view's lifecycle through
            // RxUtils.
            mModel.submitFeedBack(feedBackBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<TsBaseResponse<TsWeatherResponseContent>>(mErrorHandler) {
                        @Override
                        public void onNext(TsBaseResponse<TsWeatherResponseContent> response) {
                            TsCommonUtils.logDebug("response=" + response);
                            // A response that arrives but is not a success reports 0. Transport
                            // errors go to mErrorHandler instead, so in that case the view gets no
                            // returnOkOrFail call.
                            if (response.isSuccess()) {
                                mRootView.returnOkOrFail(1);
                            } else {
                                mRootView.returnOkOrFail(0);
                            }
                        }
                    });
        } else {
            mRootView.showMessage("您还没有连接网络");
        }
    }


    /**
     * The images are uploaded first, and the feedback is submitted only if the upload succeeds.
     * The upload answers the images' urls, which go into feedBackBean (comma-separated) before it
     * is submitted.
     */
    public void uploadImage(ArrayList<LyImageInfoBean> imageList, LyFeedBackBean feedBackBean) {
        // The File list keeps the order of imageList.
        ArrayList<File> fileList = setFile(imageList);
        mModel.upload(fileList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TsUploadImageResponse<List>>(mErrorHandler) {
                    @Override
                    public void onNext(TsUploadImageResponse<List> response) {
                        if (response.isSuccess()) {
                            // The view gets no 1 here; only submitFeedBack reports the final
                            // result, after its own network check. For example, data ["u1","u2"]
                            // sets imgUrl to "u1,u2".
                            feedBackBean.setImgUrl(setImageUrl(response.getData()));
                            submitFeedBack(feedBackBean);
                        } else {
                            // A failed upload reports 0 and the feedback is never submitted, so a
                            // user with images gets no text-only fallback.
                            mRootView.returnOkOrFail(0);
                        }
                    }
                });
    }

    /**
     * Builds one File per LyImageInfoBean.path, in list order. If TsCommonUtils.isEmpty reports
     * the list empty, it returns an empty list instead of null.
     */
    private ArrayList<File> setFile(ArrayList<LyImageInfoBean> imageList) {
        ArrayList<File> fileList = new ArrayList<>();
        if (!TsCommonUtils.isEmpty(imageList)) {
            int size = imageList.size();
            for (int i = 0; i < size; i++) {
                File file = new File(imageList.get(i).path);
                if (!file.exists()) {
                    file.mkdir();
                }
                fileList.add(file);
            }
        }
        return fileList;
    }

    /**
     * Joins the returned urls with commas and no trailing separator, using each element's string
     * form. An empty list gives "".
     */
    private String setImageUrl(List imageUrlList) {
        String imageUrl = "";
        if (!TsCommonUtils.isEmpty(imageUrlList)) {
            for (int i = 0; i < imageUrlList.size(); i++) {
                // Only the last element skips the comma. For ["a","b","c"], i=0 adds "a,", i=1
                // adds "b,", and i=2 adds "c", giving "a,b,c".
                if (i == imageUrlList.size() - 1) {
                    imageUrl += imageUrlList.get(i);
                } else {
                    imageUrl += imageUrlList.get(i) + ",";
                }

            }
        }
        return imageUrl;
    }
}
