/*
 * Presenter for the weather video screen, with three separate jobs. It loads a stream ad for a
 * list position and tells the view to insert or close it. It pages the hot weather video list from
 * the model, decoding the response string and parsing it with Gson. It resolves one video's
 * playable URL from an encrypted JSON body. Both network requests run on the IO scheduler, deliver
 * results on the main thread, and report failures to the view or callback instead of throwing.
 * Requests must start before onDestroy, because onDestroy nulls the injected error handler that
 * each subscriber receives.
 */
package com.module.weathernews.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.common_sdk.base.response.TsBaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.module.weathernews.bean.LyInfoStreamAd;
import com.module.weathernews.bean.LyWeatherVideoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import javax.inject.Inject;

import unnamed.AdListener;
import unnamed.AesCipher;
import unnamed.AppContextHolder3;
import unnamed.GsonHolder;
import androidx.annotation.Keep;
import unnamed.Logger;
import unnamed.AdManager;
import unnamed.StringCodec2;
import unnamed.VideoUrlCallback;
import unnamed.WeatherVideoContract;

@Keep
public class LyNewsVideoPresenter extends BasePresenter<WeatherVideoContract.WeatherVideoModel, WeatherVideoContract.WeatherVideoView> {

    /**
     * This handler is passed to each ErrorHandleSubscriber created below.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public AppManager mAppManager;

    @Inject
    public LyNewsVideoPresenter(WeatherVideoContract.WeatherVideoModel model,
                              WeatherVideoContract.WeatherVideoView rootView) {
        super(model, rootView);
    }

    /**
     * 加载广告
     *
     * @param activity
     */
    public void loadHotWeatherFirstAd(Activity activity, int position, String positionId, String aId) {
        // The position id names the ad slot to request and also becomes the id of the inserted
        // stream item.
        OsAdRequestParams adRequestParams = new OsAdRequestParams().setActivity(activity).setAdPosition(positionId);
        AdManager.getInstance().loadAd(adRequestParams, new AdListener() {
            @Override
            public void onAdSuccess(OsAdCommModel adInfo) {
                // A null ad result is ignored, so nothing is inserted.
                if (adInfo == null) {
                    return;
                }
                View view = adInfo.getAdView();
                if (mRootView != null) {
                    // The ad view is wrapped with the caller's list position so the view can place
                    // it there.
                    LyInfoStreamAd streamAd = new LyInfoStreamAd(position, view);
                    streamAd.setId(positionId);
                    mRootView.insertHotWeatherFirstAd(streamAd);
                }
            }

            @Override
            public void onAdError(OsAdCommModel adInfo, int errorCode, String message) {
                Logger.d("adRequest", "DEMO>>>adError");
            }

            @Override
            public void onAdClose(OsAdCommModel adInfo) {
                Logger.d("adRequest", "DEMO>>>adClose");
                if (adInfo == null) {
                    return;
                }
                // Closing sends the view a new item built from the same position and the caller's
                // aId, not the ad view.
                LyInfoStreamAd streamAd = new LyInfoStreamAd(position, "-1", aId);
                if (mRootView != null) {
                    mRootView.closeAd(streamAd);
                }
            }

            @Override
            public void onAdExposed(OsAdCommModel adInfo) {
                // Exposure is only logged, and only when the ad info is missing.
                if (adInfo == null) {
                    Logger.d("adRequest", "DEMO>>>adExposed， AdInfo is empty");
                }
            }

            @Override
            public void onAdClicked(OsAdCommModel adInfo) {
                Logger.d("adRequest", "DEMO>>>adClicked");
            }

            // the other events need nothing here (the interface's defaults are Kotlin's, not seen from Java)
            @Override public void onAdLoad(OsAdCommModel<?> m) {}
            @Override public void onAdShow(OsAdCommModel<?> m) {}
            @Override public void onAdLeave(OsAdCommModel<?> m) {}
            @Override public void onAdDetail(OsAdCommModel<?> m) {}
            @Override public void onRouterJump(OsAdCommModel<?> m, String routerPath, String tabName, String extraData) {}
            @Override public void onAdRewarded(OsAdCommModel<?> m) {}
            @Override public void onAdStart(OsAdCommModel<?> m) {}
            @Override public void onAdFinish(OsAdCommModel<?> m) {}
            @Override public void onAdCancel(OsAdCommModel<?> m) {}
        });
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the injected references are dropped so this
        // presenter no longer holds the application or manager.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 热门天气视频
     */
    @SuppressLint("CheckResult")
    public void requestVideoData(boolean isRefresh, int pn) {
        mModel.requestVideoData(pn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<TsBaseResponse<String>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        // Because this override does not call super, the RxErrorHandler is not
                        // invoked for this request; the view gets a null list instead.
                        if (mRootView != null) {
                            mRootView.onLoadDataFinish(isRefresh, null);
                        }
                    }

                    @Override
                    public void onNext(TsBaseResponse<String> response) {
                        try {
                            // The list stays null when the response is unsuccessful. A successful
                            // response whose data fails to decode or parse becomes an empty list
                            // instead. So null means failure and empty means success with no
                            // items.
                            List<LyWeatherVideoBean> list = null;
                            if (response.isSuccess()) {
                                String decodeStr = response.getData();
                                try {
                                    // The data string must go through StringCodec2 before it is
                                    // JSON. Any failure here is caught locally, so it falls
                                    // through to the empty-list case.
                                    decodeStr = StringCodec2.decode(decodeStr);
                                    Gson gson = GsonHolder.getInstance(AppContextHolder3.getContext()).getGson();
                                    Type type = new TypeToken<List<LyWeatherVideoBean>>() {
                                    }.getType();
                                    list = gson.fromJson(decodeStr, type);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                            }
                            if (mRootView != null) {
                                mRootView.onLoadDataFinish(isRefresh, list);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mRootView != null) {
                                mRootView.onLoadDataFinish(isRefresh, null);
                            }
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void requestVideoUrl(String videoId, VideoUrlCallback callback) {
        // This model call returns a raw ResponseBody, so the JSON is parsed by hand rather than
        // through a typed response.
        mModel.getVideoUrl(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            // The body can be read only once, so its text is kept in jsonStr.
                            String jsonStr = value.string();
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String videoUrl = "";
                            // retcode is compared as the string "200". Any other value leaves
                            // videoUrl empty, and the callback still receives that empty URL.
                            if (jsonObject.optString("retcode").equals("200")) {
                                String data = jsonObject.optString("data");
                                // The decrypted data must be a JSON array, and only its first
                                // element's "uri" is used. An empty array makes getJSONObject(0)
                                // throw, which ends in an empty URL below.
                                String decodeStr = new AesCipher("").decrypt(data);
                                JSONArray array = new JSONArray(decodeStr);
                                JSONObject vdOne = array.getJSONObject(0);
                                videoUrl = vdOne.optString("uri");
                            }
                            if (callback != null) {
                                // The videoId is returned with the URL so the caller can match
                                // each reply to its request.
                                callback.onResult(videoId, videoUrl);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onResult(videoId, "");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // As in requestVideoData, overriding without super bypasses the
                        // RxErrorHandler. In every outcome the callback receives the videoId with
                        // either a URL or an empty string.
                        if (callback != null) {
                            callback.onResult(videoId, "");
                        }
                    }
                });
    }
}
