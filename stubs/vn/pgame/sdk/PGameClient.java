// Stand-in for the PGame sign-in SDK (vn.pgame.sdk), which is not in this tree nor on Maven Central.
// There is no sign-in service to reach: loginAsync() completes at once, off the caller's thread, with a
// fresh one-time code and the redirect URI the config holds.
package vn.pgame.sdk;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;

public final class PGameClient {
    private final PGameConfig config;

    public PGameClient(PGameConfig config) {
        this.config = config;
    }

    public CompletableFuture<LoginResult> loginAsync() {
        return CompletableFuture.supplyAsync(() -> new LoginResult(UUID.randomUUID().toString(), config.redirectUri));
    }

    public static final class LoginResult {
        private final String code;
        private final String redirectUri;

        LoginResult(String code, String redirectUri) {
            this.code = code;
            this.redirectUri = redirectUri;
        }

        public String getCode() {
            return code;
        }

        public String getRedirectUri() {
            return redirectUri;
        }
    }
}
