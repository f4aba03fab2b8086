/*
 * Reacts to a config callback by posting TsUpdateConfigEvent on the default EventBus on success,
 * and ignores failures.
 */
package com.component.modifycity.widget

import com.comm.common_sdk.event.TsUpdateConfigEvent
import org.simple.eventbus.EventBus
import unnamed.ConfigCallback

internal class LySettingTabConfigListener : ConfigCallback {

    override fun onConfigSuccess() {
        EventBus.getDefault().post(TsUpdateConfigEvent())

    }

    override fun onConfigFailed(errorCode: Int) {
    }

}
