package unnamed;

import com.alibaba.sdk.android.oss.model.OSSRequest;

/**
 * An OSS request that carries only an object key.
 */
public class ObjectKeyRequest extends OSSRequest {

    /**
     * The object Key
     */
    public String objectKey;

    /**
     * The constructor with object Key
     * @param objectKey
     *            The object Key
     */
    public ObjectKeyRequest(String objectKey) {
        // The constructor goes through the setter, so an override of setObjectKey also applies at
        // construction.
        setObjectKey(objectKey);
    }

    /**
     * Get object key
     *
     * @return The object key
     */
    public String getObjectKey() {
        return objectKey;
    }

    /**
     * Set object key
     *
     * @param objectKey
     *            The object key
     */
    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }
}
