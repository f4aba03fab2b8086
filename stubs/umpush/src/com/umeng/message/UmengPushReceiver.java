// Stand-in for the Umeng push SDK's message delivery: a push message (the host's "com.cyberia.sky.host.PUSH" broadcast, extra "payload") goes to the app's /mainUm/umpushReceiver.
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.service.umpush.UmPushReceiverDelegate;

import unnamed.PushMessage;
import unnamed.ServiceLocator;

public class UmengPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        UmPushReceiverDelegate delegate = (UmPushReceiverDelegate) ServiceLocator.getInstance().build("/mainUm/umpushReceiver").navigation();
        if (delegate == null) return;
        PushMessage message = new PushMessage();
        message.setPayload(intent.getStringExtra("payload"));
        delegate.onUmMessageReceived(context, message);
    }
}
