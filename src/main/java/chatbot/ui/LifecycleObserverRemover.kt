/*
 * Callable that removes the given observer from the back-stack entry's lifecycle when invoked. It
 * can be passed wherever a () -> Unit cleanup callback is expected.
 */
package chatbot.ui

import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry

class LifecycleObserverRemover(
    private val owner: NavBackStackEntry,
    private val observer: LifecycleObserver
) : () -> Unit {
    override fun invoke() {
        owner.lifecycle.removeObserver(observer)
    }
}
