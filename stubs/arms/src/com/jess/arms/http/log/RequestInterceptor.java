// Stand-in for MVPArms' RequestInterceptor: its log Level, which GlobalConfigModule maps to OkHttp's logging.
package com.jess.arms.http.log;

public class RequestInterceptor {
    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }
}
