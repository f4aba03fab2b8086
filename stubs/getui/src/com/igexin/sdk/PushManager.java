// Stand-in for the Getui push SDK's PushManager: no push service here; it keeps the tags the app sets.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Tag[] tags = new Tag[0];

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public int setTag(Context context, Tag[] tags, String sn) {
        this.tags = tags;
        return 0;
    }

    public Tag[] getTags() {
        return tags;
    }
}
