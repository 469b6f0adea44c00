package chatbot.ui

import androidx.lifecycle.u_2
import androidx.navigation.NavBackStackEntry

class LifecycleObserverRemover(
    private val owner: NavBackStackEntry,
    private val observer: u_2
) : () -> Unit {
    override fun invoke() {
        owner.lifecycle.d(observer)
    }
}
