// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager, not served): an OkHttp interceptor that swaps a request's base URL by its Domain-Name header; the system property sky.server points every host at one server.
package me.jessyan.retrofiturlmanager;

import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    /** The one setting of the app's hosts: scheme://host:port that replaces every host, each keeping its path. */
    public static final String SERVER_PROPERTY = "sky.server";
    private static final String TAG = "RetrofitUrlManager";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private boolean debug;
    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void putDomain(String domainName, String domainUrl) {
        HttpUrl url = domainUrl == null ? null : HttpUrl.parse(domainUrl);
        if (domainName == null || url == null) {
            return;
        }
        domains.put(domainName, url);
    }

    public HttpUrl fetchDomain(String domainName) {
        return domainName == null ? null : domains.get(domainName);
    }

    public Request processRequest(Request request) {
        Request.Builder builder = request.newBuilder();
        HttpUrl url = request.url();
        String domainName = request.header(DOMAIN_NAME);
        if (domainName != null) {
            builder.removeHeader(DOMAIN_NAME);
            HttpUrl domainUrl = fetchDomain(domainName);
            if (domainUrl != null) {
                url = replaceBase(domainUrl, url);
            }
        }
        // Every request, whatever its Domain-Name header, takes the scheme, host and port of the
        // sky.server property when that parses as a URL; RetrofitUrlManager itself has no such
        // rewrite.
        url = toServer(url);
        if (debug) {
            Log.d(TAG, "domain " + domainName + ": " + request.url() + " -> " + url);
        }
        return builder.url(url).build();
    }

    /** The domain's scheme, host, port and path, followed by the request's own path and query. */
    private static HttpUrl replaceBase(HttpUrl base, HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port());
        List<String> basePath = base.encodedPathSegments();
        if (!basePath.isEmpty() && !(basePath.size() == 1 && basePath.get(0).isEmpty())) {
            builder.encodedPath("/");
            for (String segment : basePath) {
                if (!segment.isEmpty()) builder.addEncodedPathSegment(segment);
            }
            for (String segment : url.encodedPathSegments()) {
                builder.addEncodedPathSegment(segment);
            }
        }
        return builder.build();
    }

    private static HttpUrl toServer(HttpUrl url) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null) {
            return url;
        }
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
