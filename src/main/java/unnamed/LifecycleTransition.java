package unnamed;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.volcengine.tos.comm.common.StorageClassType;

import java.util.Date;

/**
 * The object lifecycle transition policy
 */
public class LifecycleTransition {

    /**
     * Bucket objects are stored in a storage class at a specific time
     */
    @JsonSerialize(using = DateSerializer.class)
    @JsonProperty("Date")
    public Date date;

    /**
     * The number of days after the last object modification that the bucket's objects apply to the storage class
     */
    @JsonProperty("Days")
    public int days;

    /**
     * Specify the storage class that will be transferred
     */
    @JsonProperty("StorageClass")
    public StorageClassType storageClass;

    /**
     * Constructs a new {@code Transition} object with no values set.
     */
    public LifecycleTransition() {
    }

    /**
     * Creates a builder for {@code Transition} objects.
     *
     * @return The new builder for constructing a {@code Transition} object.
     */
    public static Builder builder() {
        // Builder fields start as null, 0 and null until they are set.
        return new Builder();
    }

    /**
     * Gets the date of the bucket objects to be stored in the specific storage class.
     *
     * @return the date of the bucket objects to be stored in the specific storage class.
     */
    public Date getDate() {
        return date;
    }

    /**
     * Gets the number of days after the last object modification that the bucket's objects apply to the storage class.
     *
     * @return The number of days after the last object modification that the bucket's objects apply to the storage class
     */
    public int getDays() {
        return days;
    }

    /**
     * Gets the storage class of the bucket objects to be stored in the specific storage class.
     *
     * @return the storage class of the bucket objects to be stored in the specific storage class.
     */
    public StorageClassType getStorageClass() {
        return storageClass;
    }

    /**
     * Sets the date of the bucket objects to be stored in the specific storage class.
     *
     * @param date the date of the bucket objects to be stored in the specific storage class.
     *
     * @return This object for method chaining.
     */
    public LifecycleTransition setDate(Date date) {
        this.date = date;
        return this;
    }

    /**
     * Sets the number of days after the last object modification that the bucket's objects apply to the storage class.
     *
     * @param days The number of days after the last object modification that the bucket's objects apply to the storage class.
     *
     * @return This object for method chaining.
     */
    public LifecycleTransition setDays(int days) {
        this.days = days;
        return this;
    }

    /**
     * Sets the storage class of the bucket objects to be stored in the specific storage class.
     *
     * @param storageClass the storage class of the bucket objects to be stored in the specific storage class.
     *
     * @return This object for method chaining.
     */
    public LifecycleTransition setStorageClass(StorageClassType storageClass) {
        this.storageClass = storageClass;
        return this;
    }

    /**
     * The output is labelled "Transition", not the class name.
     */
    @Override
    public String toString() {
        return "Transition{"
            + "date=" + date + ", days=" + days + ", storageClass=" + storageClass
            + '}';
    }

    /**
     * Builder class for constructing {@code Transition} objects.
     */
    public static final class Builder {
        /**
         * The JSON names Date, Days and StorageClass come from annotations on LifecycleTransition.
         * These builder fields carry no annotations.
         */
        public Date date;
        public int days;
        public StorageClassType storageClass;

        /**
         * Builds and returns a new {@code Transition} object with the current builder values.
         *
         * @return A new {@code Transition} with the current builder values.
         */
        public LifecycleTransition build() {
            // build copies the current values into a new object, so the builder can be reused. The
            // Date is shared by reference because setDate assigns it directly.
            LifecycleTransition transition = new LifecycleTransition();
            transition.setDate(date);
            transition.setDays(days);
            transition.setStorageClass(storageClass);
            return transition;
        }

        /**
         * Sets the date of the bucket objects to be stored in the specific storage class.
         *
         * @param date the date of the bucket objects to be stored in the specific storage class.
         *
         * @return This object for method chaining.
         */
        public Builder setDate(Date date) {
            this.date = date;
            return this;
        }

        /**
         * Sets the number of days after the last object modification that the bucket's objects apply to the storage class.
         *
         * @param days The number of days after the last object modification that the bucket's objects apply to the storage class.
         *
         * @return This object for method chaining.
         */
        public Builder setDays(int days) {
            this.days = days;
            return this;
        }

        /**
         * Sets the storage class of the bucket objects to be stored in the specific storage class.
         *
         * @param storageClass the storage class of the bucket objects to be stored in the specific storage class.
         *
         * @return This object for method chaining.
         */
        public Builder setStorageClass(StorageClassType storageClass) {
            this.storageClass = storageClass;
            return this;
        }

    }
}
