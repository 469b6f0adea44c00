package notifications

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Shows the app's notifications; follows the process lifecycle (it knows whether the app is in
 * the foreground).
 */
interface NotificationPresenter : DefaultLifecycleObserver
