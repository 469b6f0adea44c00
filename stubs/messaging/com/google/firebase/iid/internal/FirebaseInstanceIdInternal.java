package com.google.firebase.iid.internal;

import com.google.android.gms.tasks.Task;
import java.io.IOException;

/** Stand-in for firebase-iid-interop's interface, an optional dependency of the messaging registrar (no instance is ever provided here). */
public interface FirebaseInstanceIdInternal {
    String getToken();

    Task<String> getTokenTask();

    void deleteToken(String senderId, String scope) throws IOException;

    void addNewTokenListener(NewTokenListener listener);

    interface NewTokenListener {
        void onNewToken(String token);
    }
}
