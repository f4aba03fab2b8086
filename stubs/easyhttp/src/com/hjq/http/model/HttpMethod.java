// Stand-in for EasyHttp's request method enum (com.hjq.http), the one type of the library the code names.
package com.hjq.http.model;

public enum HttpMethod {
    GET, POST
}
