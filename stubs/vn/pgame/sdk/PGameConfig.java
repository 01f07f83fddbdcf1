// Stand-in for the PGame sign-in SDK (vn.pgame.sdk), which is not in this tree nor on Maven Central:
// the client's sign-in settings. The redirect URI comes from the setting pgame.redirectUri.
package vn.pgame.sdk;

public final class PGameConfig {
    final String clientId;
    final PGameEnvironment environment;
    final String redirectUri = System.getProperty("pgame.redirectUri", "http://localhost/callback");

    private PGameConfig(Builder builder) {
        this.clientId = builder.clientId;
        this.environment = builder.environment;
    }

    public static Builder builder(String clientId) {
        return new Builder(clientId);
    }

    public static final class Builder {
        private final String clientId;
        private PGameEnvironment environment = PGameEnvironment.PRODUCTION;

        private Builder(String clientId) {
            this.clientId = clientId;
        }

        public Builder environment(PGameEnvironment environment) {
            this.environment = environment;
            return this;
        }

        public PGameConfig build() {
            return new PGameConfig(this);
        }
    }
}
