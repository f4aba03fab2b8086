/*
 * Mutable holder that follows one ad from request to display: the request params, position, source
 * and timeout go in before loading, and the ad network's result (view, object, type, union,
 * placement, title, description, ecpm) is set afterwards. Each field starts at its Java default
 * (null, 0, 0.0, false) until its setter is called, and no setter checks or copies its value. Only
 * the yyw helpers compute anything, and they read just the first entry of yywList. The emitter and
 * the close listener are stored here so code holding this model can reach them; the class never
 * calls either.
 */
package com.comm.ads.lib.bean;

import android.view.View;

import com.comm.ads.core.commbean.OsCommYywBean;
import com.rich.adcore.model.RcAdInfoModel;

import java.util.List;

import io.reactivex.ObservableEmitter;

/**
 * One ad as it goes through loading and showing: the request, its position and source, the ad
 * network's result (view, type, title, ecpm) and the operation contents (yyw) configured for it.
 *
 * @param <T> the type of the ad network's own object
 */
public class OsAdCommModel<T> {
    private OsAdRequestParams adRequestParams;
    private String adPosition;
    private String adSource;
    private int adTimeout;
    private View adView;
    /**
     * Holds the ad network's own object; its type is whatever the caller chose for T.
     */
    private T object;
    private List<OsCommYywBean> yywList;
    /**
     * Public and read or written directly; it has no getter or setter.
     */
    public boolean closeShowAgain;
    /** The position's configured style (the config's adStyle), e.g. which pop-up layout shows the ad. */
    public String adStyle;
    private boolean timeout;
    /**
     * Only stored and returned; nothing in this class emits through it.
     */
    private ObservableEmitter<Object> emitter;
    private String richAdType;
    private String richAdUnion;
    private String richPlacementId;
    private boolean adRewardVideo;
    private int adClickType;
    private String adTitle;
    private String adDesc;
    /**
     * Stays 0.0 until setEcpm is called.
     */
    private double ecpm;
    private String adRequestType;
    private String requestSessionId;
    private RcAdInfoModel.ExistCloseException existCloseListener;

    public OsAdRequestParams getAdRequestParams() {
        return adRequestParams;
    }

    public void setAdRequestParams(OsAdRequestParams adRequestParams) {
        this.adRequestParams = adRequestParams;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public int getAdTimeout() {
        return adTimeout;
    }

    public void setAdTimeout(int adTimeout) {
        this.adTimeout = adTimeout;
    }

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public T getObject() {
        return object;
    }

    /**
     * The cast to T is unchecked under erasure, so a value of another type is stored without error
     * and only fails with a ClassCastException where a caller uses getObject() as T.
     */
    @SuppressWarnings("unchecked")
    public void setObject(Object object) {
        this.object = (T) object;
    }

    public List<OsCommYywBean> getYywList() {
        return yywList;
    }

    public void setYywList(List<OsCommYywBean> yywList) {
        this.yywList = yywList;
    }

    /** The type of the first operation content, -1 when there is none. */
    public int getYywType() {
        // A null list, an empty list and a null first element all give -1; later entries are never
        // read, e.g. [null, a] gives -1 even when a is set.
        return yywList == null || yywList.isEmpty() || yywList.get(0) == null ? -1 : yywList.get(0).getType();
    }

    public boolean isYywType(int type) {
        // Goes through getYywType, so isYywType(-1) is true whenever there is no first content.
        return getYywType() == type;
    }

    /** The gift named by the first operation content. */
    public String getGiftName() {
        // Same checks as getYywType: a null list, empty list or null first entry gives null, as
        // does a first entry with no gift name.
        return yywList == null || yywList.isEmpty() || yywList.get(0) == null ? null : yywList.get(0).getGiftName();
    }

    public boolean isTimeout() {
        return timeout;
    }

    public void setTimeout(boolean timeout) {
        this.timeout = timeout;
    }

    public ObservableEmitter<Object> getEmitter() {
        return emitter;
    }

    public void setEmitter(ObservableEmitter<Object> emitter) {
        this.emitter = emitter;
    }

    public String getRichAdType() {
        return richAdType;
    }

    public void setRichAdType(String richAdType) {
        this.richAdType = richAdType;
    }

    public String getRichAdUnion() {
        return richAdUnion;
    }

    public void setRichAdUnion(String richAdUnion) {
        this.richAdUnion = richAdUnion;
    }

    public String getRichPlacementId() {
        return richPlacementId;
    }

    public void setRichPlacementId(String richPlacementId) {
        this.richPlacementId = richPlacementId;
    }

    public boolean isAdRewardVideo() {
        return adRewardVideo;
    }

    public void setAdRewardVideo(boolean adRewardVideo) {
        this.adRewardVideo = adRewardVideo;
    }

    public int getAdClickType() {
        return adClickType;
    }

    public void setAdClickType(int adClickType) {
        this.adClickType = adClickType;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public String getAdRequestType() {
        return adRequestType;
    }

    public void setAdRequestType(String adRequestType) {
        this.adRequestType = adRequestType;
    }

    public String getRequestSessionId() {
        return requestSessionId;
    }

    public void setRequestSessionId(String requestSessionId) {
        this.requestSessionId = requestSessionId;
    }

    public RcAdInfoModel.ExistCloseException getExistCloseListener() {
        return existCloseListener;
    }

    public void setExistCloseListener(RcAdInfoModel.ExistCloseException existCloseListener) {
        this.existCloseListener = existCloseListener;
    }
}
