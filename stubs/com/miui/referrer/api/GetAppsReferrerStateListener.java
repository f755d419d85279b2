// Stand-in for the GetApps (MIUI store) install-referrer API that the AppsFlyer SDK links against (not
// served here): the listener the connection reports to.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
