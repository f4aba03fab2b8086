/*
 * Value holder for a request id, a secondary id, a status code and a header map; the fields are
 * public and mutable, and the getters return them as stored.
 */
package unnamed;

import java.util.Map;

public class RequestInfo {

    public String requestId;

    public String secondaryId;
    public int statusCode;

    public Map<String, String> headers;

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    @Deprecated
    public RequestInfo setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    /**
     * Like setHeaders, returns this so calls chain, as in setRequestId(id).setHeaders(map).
     */
    @Deprecated
    public RequestInfo setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    @Deprecated
    public RequestInfo(String requestId, Map<String, String> headers) {
        // Leaves secondaryId null and statusCode 0; only the four-argument constructor or direct
        // field writes set them.
        this.requestId = requestId;
        this.headers = headers;
    }

    @Override
    public String toString() {
        // Prints secondaryId under the label id2, and a null field prints as the text null.
        return "RequestInfo{requestId='" + this.requestId + '\'' + ", id2='" + this.secondaryId + '\'' + ", statusCode=" + this.statusCode + ", header=" + this.headers + '}';
    }

    public RequestInfo(String requestId, String secondaryId, int statusCode, Map<String, String> headers) {
        this.requestId = requestId;
        this.secondaryId = secondaryId;
        this.statusCode = statusCode;
        this.headers = headers;
    }

}
