/*
 * An ARouter provider interface that declares no methods beyond those of IProvider.
 */
package com.service.ranking;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RankingCallbackService extends IProvider {
}
