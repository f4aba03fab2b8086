/*
 * An ARouter provider that opens the wish page. It takes a NonNull ad code and task id, plus a
 * list of ad codes and a list of OsCommYywExtra items.
 */
package com.symeto.wish;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.comm.ads.core.commbean.OsCommYywExtra;

import java.util.ArrayList;
import java.util.List;

public interface WishService extends IProvider {

    void openWishPage(Context context, @NonNull String adCode, @NonNull String taskId, ArrayList<String> adCodeList, List<OsCommYywExtra> yywExtraList);

}
