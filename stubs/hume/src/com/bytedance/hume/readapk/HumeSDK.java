// Stand-in for the Hume channel SDK (reads the channel written into the APK signing block): the app run here carries no such block, so there is no channel.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return null;
    }
}
