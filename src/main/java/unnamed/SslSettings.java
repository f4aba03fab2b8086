/*
 * Holds an SSL socket factory and an X509 trust manager in final fields, so the two always travel
 * together and neither can be swapped after construction.
 */
package unnamed;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class SslSettings {
    public final SSLSocketFactory socketFactory;
    public final X509TrustManager trustManager;

    public SslSettings(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
      this.socketFactory = sslSocketFactory;
      this.trustManager = trustManager;
    }

    public SSLSocketFactory getSocketFactory() {
      return socketFactory;
    }

    public X509TrustManager getTrustManager() {
      return trustManager;
    }

}
