/*
 * Submits user feedback in the background from the bean and optional photo list passed in the
 * intent. Without images the bean is posted at once as JSON. With images, paths whose files are
 * missing are dropped and each remaining image is compressed. Results go into one shared list, and
 * when that list reaches the image count the files are uploaded. The returned URLs are
 * comma-joined into the bean's image URL before the same JSON submit runs. Both submit outcomes
 * post FeedbackCommitSuccessEvent and show a toast.
 */
package com.dallelor.main.modules.feedback.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import com.comm.common_sdk.base.response.TsBaseResponse;
import com.google.gson.Gson;
import com.cyberia.sky.R;
import com.dallelor.main.modules.feedback.bean.LyFeedBackBean;
import com.dallelor.main.modules.feedback.bean.LyImageInfoBean;
import com.dallelor.main.updateVersion.LyWeatherUpgradeImp;
import com.service.main.event.FeedbackCommitSuccessEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;

import top.zibin.luban.Luban;

import unnamed.ApiServiceFactory;
import unnamed.CollectionUtils;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.OnCompressListener;
import unnamed.FeedBackApi;
import unnamed.Logger;
import unnamed.NetworkUtils;
import unnamed.ResponseCallback;
import unnamed.ToastUtils3;
import unnamed.UploadCallback;

/**
 * @Description: 意见反馈提交
 */
public class LyFeedBackSubmitService extends IntentService {
    /**
     * Shared by the intent handler, the upload callback and sendFeedBack; its image URL must be
     * set before sendFeedBack serializes it.
     */
    public LyFeedBackBean feedBackBean;
    public boolean hasImage;

    /**
     * Replaced by the intent's "photolist" extra only when hasImage is true.
     */
    public ArrayList<LyImageInfoBean> imageInfos = new ArrayList<>();

    public final FeedBackApi apiService = ApiServiceFactory.create(FeedBackApi.class);

    public LyFeedBackSubmitService(String name) {
        super(name);
    }

    public LyFeedBackSubmitService() {
        super("FeedBackSubmitService");
    }

    //压缩器
    public Luban compressor;


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // The extra keys "hasImage", "bean" and "photolist" must match what the caller puts into
        // the intent.
        hasImage = intent.getBooleanExtra("hasImage", false);
        feedBackBean = (LyFeedBackBean) intent.getSerializableExtra("bean");
        if (hasImage) {
            // Unchecked cast of the serialized list; a missing extra gives null, which
            // removeMissingImages returns on without touching.
            imageInfos = (ArrayList<LyImageInfoBean>) intent.getSerializableExtra("photolist");
            compressImages(imageInfos);
        } else {
            sendFeedBack();
        }
    }

    /**
     * Removes through the iterator so the list can shrink while it is walked; for [a (exists), b
     * (missing)] the list becomes [a].
     */
    public final void removeMissingImages(List<LyImageInfoBean> photolist) {
        if (photolist == null || photolist.isEmpty()) {
            return;
        }
        Iterator<LyImageInfoBean> iterator = photolist.iterator();
        while (iterator.hasNext()) {
            LyImageInfoBean image = iterator.next();
            File file = new File(image.path);
            if (!file.exists()) {
                iterator.remove();
            }
        }
    }

    public final String joinPaths(List<String> list) {
        StringBuilder resultPath = new StringBuilder();
        if (CollectionUtils.isEmpty(list)) {
            return resultPath.toString();
        }
        // Marks whether an item has been written yet, so commas go only between items: ["u1", "",
        // "u2"] gives "u1,u2".
        boolean flag = false;
        for (int i = 0; i < list.size(); i++) {
            String pathItem = list.get(i);
            if (!TextUtils.isEmpty(pathItem)) {
                if (flag) {
                    resultPath.append(",").append(pathItem);
                } else {
                    resultPath.append(pathItem);
                    flag = true;
                }
            }
        }
        return resultPath.toString();
    }

    /**
     * 图片压缩
     */
    public final void compressImages(final ArrayList<LyImageInfoBean> photolist) {
        // One accumulator shared by every compression callback; its size is the only signal that
        // all images are done.
        final ArrayList<File> tokeUpPathList = new ArrayList<>();
        removeMissingImages(photolist);
        // If no image is left, nothing is compressed or uploaded, and the feedback is sent
        // straight away.
        if (CollectionUtils.isEmpty(photolist)) {
            sendFeedBack();
            return;
        }
        // Taken after filtering, so the target count matches the images actually compressed.
        final int size = photolist.size();
        for (int i = 0; i < size; i++) {
            final String path = photolist.get(i).path;
            compressImage(path, photolist.size(), tokeUpPathList);
        }
    }

    /**
     * 压缩单张图片
     */
    public void compressImage(final String path, final int size, final ArrayList<File> tokeUpPathList) {
        // ignoreBy(100) leaves files under 100 KB uncompressed. Each image is compressed by its
        // own launch() call.
        Luban.with(this).load(path)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs (any case, e.g. ".GIF") are not compressed.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Each finished image adds one file, and the upload fires on the callback
                        // that makes the count equal size; with 3 images that is the third.
                        tokeUpPathList.add(file);
                        if (tokeUpPathList.size() == size) {
                            uploadImages(tokeUpPathList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the uncompressed original is used, so the count still reaches
                        // size and the upload still starts.
                        tokeUpPathList.add(new File(path));
                        if (tokeUpPathList.size() == size) {
                            uploadImages(tokeUpPathList);
                        }
                    }

                }).launch();
    }

    /**
     * Enqueues only when both the call and its callback exist; otherwise nothing is sent and no
     * callback runs.
     */
    public void enqueueCall(Call call, Callback callable) {
        if (call != null && callable != null) {
            call.enqueue(callable);
        }
    }

    /**
     * 发送意见反馈
     */
    public final void sendFeedBack() {
        // Serialized at send time, so an image URL set by the upload path is included.
        String json = new Gson().toJson(feedBackBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        enqueueCall(apiService.submitFeedBack(requestBody), new ResponseCallback<TsBaseResponse>() {
            @Override
            public void onFailure(String errorMessage) {
                //失败
                EventBus.getDefault().post(new FeedbackCommitSuccessEvent());
                // The event is posted before this try on failure as well as on success, so
                // listeners hear about both outcomes even if the toast throws. The toast text
                // depends on whether the network is available.
                try {
                    if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        ToastUtils3.showLongTextWithGravity(getResources().getString(R.string.xt_comm_network_error_tips), Gravity.CENTER);
                    } else {
                        ToastUtils3.showLongTextWithGravity(getResources().getString(R.string.xt_feedback_submit_fail_hint), Gravity.CENTER);
                    }
                } catch (Exception e) {
                    Logger.d("xzb", "onFailure()->" + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(TsBaseResponse response) {
                //提交成功
                EventBus.getDefault().post(new FeedbackCommitSuccessEvent());
                try {
                    ToastUtils3.showLongTextWithGravity(getResources().getString(R.string.xt_feedback_submit_success_hint), Gravity.CENTER);
                } catch (Exception e) {
                    Logger.d("xzb", "onSuccess()->" + e.getMessage());
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 上传图片文件
     */
    public final void uploadImageFiles(ArrayList<File> tokeUpPathList) {
        Map<String, RequestBody> multipartBody = new HashMap<>();
        for (File file : tokeUpPathList) {
            RequestBody reqBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            multipartBody.put("files\"; filename=\"" + file.getName(), reqBody);
        }

        enqueueCall(apiService.uploadFiles(multipartBody), new ResponseCallback<TsBaseResponse>() {
            @Override
            public void onFailure(String errorMessage) {

            }

            @Override
            public void onSuccess(TsBaseResponse response) {
                try {
                    if (response != null && response.getData() != null) {
                        List<String> urls = (List<String>) response.getData();
                        // The response data is cast to a list of URL strings; any exception here
                        // is only printed and the feedback is not sent.
                        feedBackBean.setImgUrl(joinPaths(urls));
                        sendFeedBack();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uploads the compressed files. sendFeedBack runs after any callback, so an empty or null URL
     * list still submits the text without images.
     */
    public final void uploadImages(ArrayList<File> tokeUpPathList) {
        //压缩完了图片就上传文件
        for (File file : tokeUpPathList) {
            Logger.print("lpb-->", " test:" + file.getPath());
        }
        LyWeatherUpgradeImp.Companion.getInstanceLazy().uploadLogFiles(tokeUpPathList, new UploadCallback() {
            @Override
            public void onUploaded(List<String> list) {
                if (list != null && !list.isEmpty()) {
                    feedBackBean.setImgUrl(joinPaths(list));
                }
                sendFeedBack();
            }
        });
    }

}
