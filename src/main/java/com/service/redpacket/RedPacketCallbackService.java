/*
 * An ARouter provider whose single method is called with a Context when a red packet is closed.
 */
package com.service.redpacket;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RedPacketCallbackService extends IProvider {

    void onRedPacketClosed(Context context);

}
