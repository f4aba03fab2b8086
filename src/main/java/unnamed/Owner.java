/*
 * Holds an owner's ID and display name, which Jackson fills from the ID and DisplayName keys or
 * code builds. Builder gathers both values, and build copies them into a fresh Owner through its
 * setters; any builder field never set stays null.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Owner {

    @JsonProperty("ID")
    public String id;

    @JsonProperty("DisplayName")
    public String displayName;

    public Owner() {
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Returns this so setters can be chained.
     */
    public Owner setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public Owner setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        return "Owner{" +
                "id='" + this.id + '\'' +
                ", displayName='" + this.displayName + '\'' +
                '}';
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        public String id;
        public String displayName;

        public Builder() {
        }

        /**
         * Each call creates a new Owner, so one builder can produce several independent instances.
         */
        public Owner build() {
            Owner owner = new Owner();
            owner.setId(this.id);
            owner.setDisplayName(this.displayName);
            return owner;
        }

        public Builder displayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }


    }
}
