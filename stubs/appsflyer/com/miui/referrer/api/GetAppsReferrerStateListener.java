package com.miui.referrer.api;

/**
 * Stand-in for the listener of the GetApps store's install-referrer add-on, which no registry
 * serves; the AppsFlyer SDK names it (see GetAppsReferrerClient).
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
