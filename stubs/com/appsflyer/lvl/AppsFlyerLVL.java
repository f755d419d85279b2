// Stand-in for AppsFlyer's licence-verification add-on (com.appsflyer:lvl, not served here), which the
// AppsFlyer SDK links against: there is no Play licensing service, so every check reports a failure.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception exception);
    }

    private AppsFlyerLVL() {}

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("Licensing service not available"));
    }
}
