// Stand-in for the Google, Facebook and Twitter sign-in SDKs (Google Sign-In and Twitter Kit are
// not served; Facebook Login needs the app registered with Facebook and its servers): this build
// reaches none of these services, so a sign-in hands back no account, only the reason.
package com.fenravo.stubs;

import android.app.Activity;

public final class SocialSignIn {

    public enum Provider {
        GOOGLE("google", "Google"), FACEBOOK("facebook", "Facebook"), TWITTER("twitter", "Twitter");

        /** The provider's name as the backend knows it (providerType). */
        public final String type;
        public final String label;

        Provider(String type, String label) {
            this.type = type;
            this.label = label;
        }
    }

    /** What a provider hands back for a signed-in account. */
    public static final class Account {
        public String id;
        public String name;
        public String email;
        public String gender;
        public String avatarUrl;
        public String token;
    }

    public interface Callback {
        void onSignedIn(Account account);

        void onFailed(String message);
    }

    private SocialSignIn() {
    }

    public static void signIn(Activity activity, Provider provider, Callback callback) {
        // The call fails synchronously, before signIn returns, for every provider; the real SDKs
        // answer later, through the sign-in screen's result.
        callback.onFailed("Sign-in with " + provider.label + " is not available in this version");
    }
}
