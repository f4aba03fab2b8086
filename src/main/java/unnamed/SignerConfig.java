package unnamed;

import java.time.Duration;
import java.util.Map;

/**
 * Supplies a signing endpoint, a credentials provider, and request headers built from given
 * credentials, with or without a timeout.
 */
public interface SignerConfig {

    String getEndpoint();

    CredentialSupplier getCredentialsProvider();

    Map<String, String> getHeaders(AccessCredentials credentials);

    Map<String, String> getHeadersWithTimeout(AccessCredentials credentials, Duration timeout);
}
