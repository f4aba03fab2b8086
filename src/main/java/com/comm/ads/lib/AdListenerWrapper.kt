/*
 * Decorates a caller's AdListener: each callback goes to it when it is non-null, while the wrapper
 * also listens on EventBus for CloseAllAdEvent. onAdSuccess stores the last model it receives.
 * When the close-all event arrives on the main thread, the wrapper blocks later successes and runs
 * its own onAdClose with that model. onAdClose and onAdError unregister the wrapper from EventBus,
 * and onAdClose also reports the ad position through the OsAdConfigService found by ServiceLocator
 * before notifying the caller.
 */
package com.comm.ads.lib

import com.comm.ads.config.OsAdConfigService
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.ads.lib.event.CloseAllAdEvent
import com.rich.adcore.utils.RcAdLog

import kotlin.jvm.internal.Ref

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

import unnamed.AdListener
import unnamed.ServiceLocator

/**
 * 封装广告操作监听
 */
class AdListenerWrapper(
  private val adListener: AdListener?,
  private val params: OsAdRequestParams?
) : AdListener {
  
  override fun onAdLoad(adInfoModel: OsAdCommModel<*>?) {
    if (adListener != null) {
      adListener.onAdLoad(adInfoModel)
    }
  }
  
  override fun onAdShow(model: OsAdCommModel<*>?) {
    if (adListener != null) {
      adListener.onAdShow(model)
    }
  }
  
  override fun onAdLeave(model: OsAdCommModel<*>?) {
    if (adListener != null) {
      adListener.onAdLeave(model)
    }
  }
  
  override fun onAdDetail(model: OsAdCommModel<*>?) {
    if (adListener != null) {
      adListener.onAdDetail(model)
    }
  }
  
  override fun onRouterJump(
      adInfoModel: OsAdCommModel<*>?,
      routerPath: String?,
      tabName: String?,
      extraData: String?
  ) {
    if (adListener != null) {
      adListener.onRouterJump(adInfoModel, routerPath, tabName, extraData)
    }
  }
  
  override fun onAdRewarded(model: OsAdCommModel<*>?) {
    if (adListener != null) {
      adListener.onAdRewarded(model)
    }
  }
  
  override fun onAdStart(adInfoModel: OsAdCommModel<*>?) {
    if (adListener != null) {
      adListener.onAdStart(adInfoModel)
    }
  }
  
  override fun onAdFinish(model: OsAdCommModel<*>?) {
    if (adListener != null) {
      adListener.onAdFinish(model)
    }
  }
  
  override fun onAdCancel(model: OsAdCommModel<*>?) {
    if (adListener != null) {
      adListener.onAdCancel(model)
    }
  }
  
  override fun onAdClicked(model: OsAdCommModel<*>?) {
    if (adListener != null) {
      adListener.onAdClicked(model)
    }
  }
  
  /**
   * This is reached from the SDK and from onCloseAllAdEvent. In the second case, model is whatever
   * onAdSuccess last stored; if that is null, no position is reported, but the caller still gets
   * onAdClose.
   */
  override fun onAdClose(model: OsAdCommModel<*>?) {
    //注销事件
    EventBus.getDefault().unregister(this)
    val adConfigService =
      ServiceLocator.getInstance().getService(
          OsAdConfigService::class.java
      )
    if (adConfigService != null && model != null) {
      adConfigService.reportAdPosition(model.adPosition)
    }
    if (adListener != null) {
      adListener.onAdClose(model)
    }
  }
  
  override fun onAdError(
      model: OsAdCommModel<*>?,
      errorCode: Int,
      errorMsg: String?
  ) {
    //注销事件
    EventBus.getDefault().unregister(this)
    if (adListener != null) {
      adListener.onAdError(model, errorCode, errorMsg)
    }
  }
  
  override fun onAdExposed(model: OsAdCommModel<*>?) {
    if (adListener != null) {
      adListener.onAdExposed(model)
    }
  }
  
  /**
   * Set only by the close-all event and never reset, so once set, every later onAdSuccess on this
   * wrapper is dropped.
   */
  var allClosed = false
  /**
   * Holds the model from the latest onAdSuccess and stays null if no success arrived before a
   * close-all event.
   */
  var ref = Ref.ObjectRef<OsAdCommModel<*>?>()
  override fun onAdSuccess(model: OsAdCommModel<*>?) {
    if (allClosed) {
      RcAdLog.e(
          "closeAllAd", "onAdSuccess: 已经收到关闭事件不允许再展示"
      )
      return
    }
    ref.element = model
    if (adListener != null) {
      adListener.onAdSuccess(model)
    }
  }
  
  /**
   * Only delivered while the wrapper is registered, which loadAd in OsAdLibServiceImpl does before
   * the request starts.
   */
  @Subscriber(mode = ThreadMode.MAIN)
  fun onCloseAllAdEvent(event: CloseAllAdEvent) {
    RcAdLog.e(
        "closeAllAd", "onCloseAllAdEvent: 接收了关闭事件"
            + params?.adPosition
    )
    allClosed = true
    onAdClose(ref.element)
  }
}
