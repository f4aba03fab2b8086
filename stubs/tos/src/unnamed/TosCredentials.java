// Stand-in for the TOS SDK's static credentials: key pair and security token.
package unnamed;

public class TosCredentials {
    final String accessKeyId;
    final String accessKeySecret;
    String token;

    public TosCredentials(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    public TosCredentials withToken(String token) {
        this.token = token;
        return this;
    }
}
