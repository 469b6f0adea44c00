/*
 * A token callback with four operations: clear, read the current token, request a token
 * asynchronously, and release. It is marked with KeepForSdk.
 */
package app.tasks.callback;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface TaskCallback {
    @KeepForSdk
    void clear();

    @KeepForSdk
    String getToken();

    /**
     * The token comes back as a Task of String, so callers attach listeners instead of blocking.
     */
    @NonNull
    @KeepForSdk
    Task<String> requestToken();

    @KeepForSdk
    void release();
}
