// Stand-in for TapTap's login service: signs in a local player made from the client id.
package com.taptap.sdk;

import android.app.Activity;

public class TapLoginHelper {
    private static String clientId;
    private static TapLoginResultCallback callback;
    private static Profile profile;

    public interface TapLoginResultCallback {
        void onLoginSuccess(AccessToken token);
        void onLoginCancel();
        void onLoginError(AccountGlobalError error);
    }

    public static void init(Activity activity, String id) {
        clientId = id;
    }

    public static void registerLoginCallback(TapLoginResultCallback loginCallback) {
        callback = loginCallback;
    }

    /**
     * Unlike the TapTap SDK, which opens its login flow, this reports the result at once.
     */
    public static void startTapLogin(Activity activity, String... permissions) {
        if (clientId.isBlank()) {
            callback.onLoginError(new AccountGlobalError("no client id"));
            return;
        }
        profile = new Profile(clientId, "player " + clientId);
        callback.onLoginSuccess(new AccessToken());
    }

    public static Profile getCurrentProfile() {
        return profile;
    }
}
