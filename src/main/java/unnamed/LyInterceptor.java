/*
 * OkHttp interceptor that hands every request chain to the shared InterceptorHandler and returns
 * whatever response it produces unchanged.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class LyInterceptor implements Interceptor {
    private final Context context;
    private int retryCount = 0;

    public LyInterceptor(Context curContext) {
        this.context = curContext;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
            return InterceptorHandler.getInstance().intercept(chain);
    }
}
