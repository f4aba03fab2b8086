// Stand-in for the TOS SDK's client configuration: endpoint, region, credentials and options.
package unnamed;

public class TosClientConfig {
    GroupOption options;
    String region;
    String endpoint;
    TosCredentials credentials;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final TosClientConfig config = new TosClientConfig();

        public Builder options(GroupOption options) {
            config.options = options;
            return this;
        }

        public Builder region(String region) {
            config.region = region;
            return this;
        }

        public Builder endpoint(String endpoint) {
            config.endpoint = endpoint;
            return this;
        }

        public Builder credentials(TosCredentials credentials) {
            config.credentials = credentials;
            return this;
        }

        /**
         * Ignored in this stub, whereas the SDK's builder keeps this flag.
         */
        public Builder enableCheck(boolean enable) {
            return this;
        }

        public TosClientConfig build() {
            return config;
        }
    }
}
