package com.huawei.hms.ads.installreferrer.api;

/**
 * Stand-in for the listener of the AppGallery store's install-referrer add-on, which no registry
 * here serves; the Branch SDK names it (see InstallReferrerClient).
 */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
