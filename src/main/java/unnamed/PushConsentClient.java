/*
 * Sends a push-consent grant or revoke through a HuaweiApi client built once in the constructor,
 * and returns a ko3 task. setConsent reads a value from ConsentCache for the push.consent key
 * before anything else. On success it returns the task from doWrite directly. On any exception it
 * passes an ApiException to its own lo3, hands the status code to ConsentCache.c with the same key
 * and value, and returns tcs.b().
 */
package unnamed;

import android.content.Context;

import com.huawei.hms.aaid.constant.ErrorEnum;
import com.huawei.hms.api.Api;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.HuaweiApi;
import com.huawei.hms.common.internal.Preconditions;
import com.huawei.hms.support.api.entity.push.EnableConsentReq;
import com.huawei.hms.utils.JsonUtil;

/**
 * 推送服务授权
 */
public class PushConsentClient {
    public HuaweiApi<Api.ApiOptions.NoOptions> apiClient;

    public Context context;

    public PushConsentClient(Context context) {
        // Fails fast on a null context, since the context is kept and used on every setConsent
        // call.
        Preconditions.checkNotNull(context);
        this.context = context;
        Api<Api.ApiOptions.NoOptions> PUSH_LIB_API = new Api<Api.ApiOptions.NoOptions>("HuaweiPush.API");
        apiClient = new HuaweiApi<Api.ApiOptions.NoOptions>(context, PUSH_LIB_API, null, new ty2());

        apiClient.setKitSdkVersion(60500300);
    }

    public static PushConsentClient create(Context context) {
        return new PushConsentClient(context);
    }

    public ko3<Void> revokeConsent() {
        return setConsent(false);
    }

    public ko3<Void> grantConsent() {
        return setConsent(true);
    }

    public final ko3<Void> setConsent(boolean enable) {
        lo3<Void> tcs = new lo3<>();
        int result;
        // Read before the try so the same value goes into the request and, on failure, back to
        // ConsentCache.c.
        String acode = ConsentCache.a(context, "push.consent");
        try {
            if (!xa5.h(context)) {
                // When xa5.h is false no request is built; this exception lands in the first
                // catch, so its own status code is what gets reported.
                throw ErrorEnum.ERROR_OPERATION_NOT_SUPPORTED.toApiException();
            }

            EnableConsentReq body = new EnableConsentReq();
            body.setPackageName(context.getPackageName());
            body.setEnable(enable);

            ConsentRequest req = new ConsentRequest(
                    "push.consent",
                    JsonUtil.createJsonString(body),
                    acode);
            return apiClient.doWrite(req);
        } catch (ApiException e) {
            tcs.c(e);
            result = e.getStatusCode();
        } catch (Exception e) {
            // Any other exception becomes a generic internal-error ApiException, dropping its
            // original type and message.
            tcs.c(ErrorEnum.ERROR_INTERNAL_ERROR.toApiException());
            result = ErrorEnum.ERROR_INTERNAL_ERROR.getExternalCode();
        }
        // Reached only on failure, because success returns inside the try, so result always holds
        // one of the two error codes set above.
        ConsentCache.c(context, "push.consent", acode, result);
        return tcs.b();
    }
}
