// Stand-in for the TOS SDK's object key input: bucket and key of an object.
package unnamed;

public class ObjectKeyInput {
    String bucket = "";
    String key;

    public ObjectKeyInput bucket(String bucket) {
        this.bucket = bucket;
        return this;
    }

    public ObjectKeyInput key(String key) {
        this.key = key;
        return this;
    }
}
