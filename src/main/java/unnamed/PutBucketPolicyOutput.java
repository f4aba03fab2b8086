/*
 * Wraps one RequestInfo. The setter returns this so calls can chain, and toString prints the
 * field.
 */
package unnamed;

public class PutBucketPolicyOutput {

    public RequestInfo requestInfo;

    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    public PutBucketPolicyOutput setRequestInfo(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
        return this;
    }

    @Override
    public String toString() {
        return "PutBucketPolicyOutput{" +
                "requestInfo=" + requestInfo +
                '}';
    }
}
