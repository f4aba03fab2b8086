/*
 * Declares a BroadcastReceiver subclass along with a static entry point that accepts a click
 * action string.
 */
package com.dallelor.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LyMsgNotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public static void handleClickAction(String action) {
    }

}
