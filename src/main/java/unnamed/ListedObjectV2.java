/*
 * Holds the fields of one listed object, which Jackson fills from capitalized JSON keys such as
 * Key, ETag and Size. Getters read the public fields, and each setter returns this so calls chain,
 * e.g. new ListedObjectV2().setKey(k).setSize(10). toString prints every field for logging.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class ListedObjectV2 {
    @JsonProperty("Key")
    public String key;

    @JsonProperty("LastModified")
    public Date lastModified;

    @JsonProperty("ETag")
    public String etag;

    /**
     * A primitive long, so an entry whose JSON has no Size keeps the default 0 rather than null.
     */
    @JsonProperty("Size")
    public long size;

    /**
     * Filled through Owner's own ID and DisplayName mappings; stays null when the key is absent.
     */
    @JsonProperty("Owner")
    public Owner owner;

    @JsonProperty("StorageClass")
    public String storageClass;

    @JsonProperty("Type")
    public String type;

    @JsonProperty("HashCrc64ecma")
    public String hashCrc64ecma;

    /**
     * The no-argument constructor lets Jackson create an empty instance before it assigns fields.
     */
    public ListedObjectV2() {
    }

    public String getEtag() {
        return this.etag;
    }

    public String getHashCrc64ecma() {
        return this.hashCrc64ecma;
    }

    public String getKey() {
        return this.key;
    }

    public Date getLastModified() {
        return this.lastModified;
    }

    public Owner getOwner() {
        return this.owner;
    }

    public long getSize() {
        return this.size;
    }

    public String getStorageClass() {
        return this.storageClass;
    }

    public String getType() {
        return this.type;
    }

    public ListedObjectV2 setEtag(String etag) {
        this.etag = etag;
        return this;
    }

    public ListedObjectV2 setHashCrc64ecma(String hashCrc64ecma) {
        this.hashCrc64ecma = hashCrc64ecma;
        return this;
    }

    public ListedObjectV2 setKey(String key) {
        this.key = key;
        return this;
    }

    public ListedObjectV2 setLastModified(Date lastModified) {
        this.lastModified = lastModified;
        return this;
    }

    public ListedObjectV2 setOwner(Owner owner) {
        this.owner = owner;
        return this;
    }

    public ListedObjectV2 setSize(long size) {
        this.size = size;
        return this;
    }

    public ListedObjectV2 setStorageClass(String storageClass) {
        this.storageClass = storageClass;
        return this;
    }

    public ListedObjectV2 setType(String type) {
        this.type = type;
        return this;
    }


    /**
     * storageClass is printed without quotes, unlike the other strings, and owner appears through
     * Owner.toString.
     */
    @Override
    public String toString() {
        return "ListedObjectV2{" +
                "key='" + key + '\'' +
                ", lastModified=" + lastModified +
                ", etag='" + etag + '\'' +
                ", size=" + size +
                ", owner=" + owner +
                ", storageClass=" + storageClass +
                ", type='" + type + '\'' +
                ", hashCrc64ecma='" + hashCrc64ecma + '\'' +
                '}';
    }
}
