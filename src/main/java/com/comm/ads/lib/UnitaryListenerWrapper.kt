/*
 * Adapts OsIUnitaryListener to the SDK's RcIUnitaryListener, passing onConfirmExit and
 * onContinueBrowsing through unchanged and doing nothing when no listener was given.
 */
package com.comm.ads.lib

import com.comm.ads.core.commbean.listener.OsIUnitaryListener
import com.rich.adcore.impl.RcIUnitaryListener

class UnitaryListenerWrapper(private val listener: OsIUnitaryListener?) : RcIUnitaryListener {
  
  override fun onConfirmExit() {
    if (listener != null) {
      listener.onConfirmExit()
    }
  }
  
  override fun onContinueBrowsing() {
    if (listener != null) {
      listener.onContinueBrowsing()
    }
  }
}
