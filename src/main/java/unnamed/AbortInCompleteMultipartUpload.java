/*
 * A Jackson-mapped holder for one int, read from and written to the JSON key
 * "DaysAfterInitiation". An instance can be filled through the setter, which returns this so calls
 * can chain, or through Builder. build copies the builder's value into a new instance through that
 * same setter. A value that is never set stays at the int default of 0.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AbortInCompleteMultipartUpload {

    @JsonProperty("DaysAfterInitiation")
    public int daysAfterInitiation;

    public int getDaysAfterInitiation() {
        return daysAfterInitiation;
    }

    public AbortInCompleteMultipartUpload setDaysAfterInitiation(int daysAfterInitiation) {
        this.daysAfterInitiation = daysAfterInitiation;
        return this;
    }

    public static Builder builder() {
        return new Builder();
    }
    @Override
    public String toString() {
        return "AbortInCompleteMultipartUpload{" +
                "daysAfterInitiation=" + daysAfterInitiation +
                '}';
    }

    /**
     * Each build call makes a new, separate instance, so one builder can produce several objects.
     * Changing the builder later does not affect objects it has already built.
     */
    public static final class Builder {
        public int daysAfterInitiation;

        public Builder() {
        }

        public Builder setDaysAfterInitiation(int daysAfterInitiation) {
            this.daysAfterInitiation = daysAfterInitiation;
            return this;
        }

        public AbortInCompleteMultipartUpload build() {
            AbortInCompleteMultipartUpload abortInCompleteMultipartUpload = new AbortInCompleteMultipartUpload();
            abortInCompleteMultipartUpload.setDaysAfterInitiation(daysAfterInitiation);
            return abortInCompleteMultipartUpload;
        }
    }
}
