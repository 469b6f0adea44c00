/*
 * Registers callback on the dispatcher at overlay priority, ahead of default-priority back
 * callbacks; this dispatcher API needs Android 13.
 */
package androidx.activity;

import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.c0_2;

public final class k_2 {
    public static void d(OnBackInvokedDispatcher dispatcher, c0_2 callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                callback);
    }
}
