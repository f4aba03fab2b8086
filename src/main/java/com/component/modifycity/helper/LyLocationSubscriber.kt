/*
 * Event-bus subscriber that dismisses a given dialog on the main thread when an
 * AddAttentionDistrictEvent is posted, then unregisters itself from the activity.
 */
package com.component.modifycity.helper

import androidx.fragment.app.FragmentActivity

import com.comm.common_sdk.utils.unregisterSubscriber
import com.comm.widget.dialog.TsBaseCenterDialogLife
import com.service.dbcitys.entity.event.AddAttentionDistrictEvent

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class LyLocationSubscriber(val dialog: TsBaseCenterDialogLife, val context: FragmentActivity) {

    @Subscriber(mode = ThreadMode.MAIN)
    fun onAddAttentionDistrictEvent(addEvent: AddAttentionDistrictEvent) {
        dialog.dismiss()
        // Unregistering itself makes it one-shot, so later events cannot dismiss again.
        context.unregisterSubscriber(this@LyLocationSubscriber)
    }
}
