package com.google.android.gms.cloudmessaging;

import android.content.Context;
import android.os.Bundle;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;

/**
 * Stand-in for play-services-cloud-messaging's channel to Google Play services: it answers as a
 * device without Play services does (no instance-id service), so token requests fail.
 */
public class Rpc {
    public Rpc(Context context) {
    }

    public Task<Bundle> send(Bundle data) {
        return Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
    }

    public Task<CloudMessage> getProxiedNotificationData() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public Task<Void> messageHandled(CloudMessage message) {
        return Tasks.forResult(null);
    }

    public Task<Void> setRetainProxiedNotifications(boolean retain) {
        return Tasks.forResult(null);
    }
}
