// Stand-in for the TOS SDK's transport options: the time-outs the client uses.
package unnamed;

public class GroupOption {
    int readTimeout;
    int connectTimeout;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final GroupOption option = new GroupOption();

        public Builder readTimeout(int ms) {
            option.readTimeout = ms;
            return this;
        }

        /**
         * Ignored in this stub; the SDK applies a write time-out.
         */
        public Builder writeTimeout(int ms) {
            return this;
        }

        public Builder connectTimeout(int ms) {
            option.connectTimeout = ms;
            return this;
        }

        /**
         * Ignored in this stub; the SDK retries failed requests up to this count.
         */
        public Builder maxRetryCount(int count) {
            return this;
        }

        public GroupOption build() {
            return option;
        }
    }
}
