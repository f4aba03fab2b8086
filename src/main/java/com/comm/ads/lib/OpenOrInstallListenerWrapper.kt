/*
 * Adapts the app-facing OsIAppOpenOrInstallListener to the SDK's RcIAppOpenOrInstallListener,
 * forwarding both callbacks unchanged and ignoring them when no listener was given.
 */
package com.comm.ads.lib

import com.comm.ads.core.commbean.listener.OsIAppOpenOrInstallListener
import com.rich.advert.youlianghui.appinstall.RcIAppOpenOrInstallListener

class OpenOrInstallListenerWrapper
(private val listener: OsIAppOpenOrInstallListener?) : RcIAppOpenOrInstallListener {
  override fun NoAppInstall(result: Int) {
    if (listener != null) {
      listener.NoAppInstall(result)
    }
  }
  
  override fun showOpenOrInstallApp() {
    if (listener != null) {
      listener.showOpenOrInstallApp()
    }
  }
}
