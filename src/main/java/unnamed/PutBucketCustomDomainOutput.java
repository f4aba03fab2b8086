/*
 * Result object holding the RequestInfo of a put-bucket-custom-domain call. The setter returns
 * this so calls can be chained, and toString prints that one field.
 */
package unnamed;

public class PutBucketCustomDomainOutput {

    public RequestInfo requestInfo;

    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    public PutBucketCustomDomainOutput setRequestInfo(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
        return this;
    }

    @Override
    public String toString() {
        return "PutBucketCustomDomainOutput{" +
                "requestInfo=" + requestInfo +
                '}';
    }
}
