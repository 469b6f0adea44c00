package com.google.android.gms.cloudmessaging;

import android.content.Intent;

/** Stand-in for play-services-cloud-messaging's message wrapper. */
public final class CloudMessage {
    private final Intent intent;

    public CloudMessage(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
