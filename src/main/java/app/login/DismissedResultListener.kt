package app.login

import android.os.Bundle

class DismissedResultListener(
    private val onDismissed: () -> Unit
) : (String, Bundle) -> Unit {

    /**
     * Any result delivered under the registered key counts as a dismissal.
     */
    override fun invoke(key: String, bundle: Bundle) {
        // The flag is read, but the callback runs whatever its value
        bundle.getBoolean("THIRD_PARTY_DISMISSED")
        onDismissed()
    }
}
