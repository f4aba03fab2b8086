/*
 * HMS client for the open-device API. The constructor registers the shared API descriptor, options
 * and builder with HuaweiApi and sets the kit SDK version. getOdid first reports an analytics
 * entry for the "opendevice.getodid" operation, then submits an OdidTaskCall carrying the returned
 * transaction id through doWrite.
 */
package unnamed;

import android.content.Context;

import com.huawei.hms.api.Api;
import com.huawei.hms.common.HuaweiApi;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.utils.JsonUtil;

public class OpenDeviceClient extends HuaweiApi<OpenDeviceOptions> implements OpenDeviceApi {

    public static final OpenDeviceClientBuilder SETTINGS = new OpenDeviceClientBuilder();

    public static final Api<OpenDeviceOptions> API = new Api<>("HuaweiOpenDevice.API");

    public static OpenDeviceOptions OPTIONS = new OpenDeviceOptions();

    public OpenDeviceClient(Context context) {
        super(context, API, OPTIONS, SETTINGS);
        super.setKitSdkVersion(60300305);
    }

    @Override
    public PendingTask<OdidResponse> getOdid() {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "opendevice.getodid", 60300305);
        return doWrite(new OdidTaskCall("opendevice.getodid", JsonUtil.createJsonString(null), transactionId));
    }
}
