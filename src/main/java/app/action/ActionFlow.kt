/*
 * A view model queues actions with send, emit or trySend, all of which feed one channel. The
 * screen receives them by collecting this object, which reads from that channel's receiving flow.
 */
package app.action

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One-off actions (navigation, dialogs) from a view model to its screen.
 *
 * Backed by an unlimited channel: an action sent while nobody collects waits until a collector
 * comes, and each action is delivered to exactly one collector, once. When [owner] is a
 * [ViewModel], the channel closes when the view model is cleared.
 */
class ActionFlow<T>(owner: Any? = null) : Flow<T> {

    /**
     * With unlimited capacity, trySend fails only after the channel closes, so actions are lost
     * only once the owner has been cleared.
     */
    private val channel = Channel<T>(Channel.UNLIMITED)
    /**
     * receiveAsFlow, unlike consumeAsFlow, allows several collections over time, such as a new
     * collect after the screen is recreated.
     */
    private val flow = channel.receiveAsFlow()

    init {
        // With any other owner type, or null, nothing closes the channel, and it stays open for as
        // long as this object lives.
        if (owner is ViewModel) {
            // After close, actions already queued can still be received, but new sends fail.
            owner.addCloseable { channel.close() }
        }
    }

    /** Queues [action] for delivery; never suspends. */
    fun send(action: T) {
        // The trySend result is discarded, so after close the action is dropped without notice.
        channel.trySend(action)
    }

    /** Same as [send]; callable from suspending and non-suspending code. */
    fun emit(action: T) {
        channel.trySend(action)
    }

    /** Queues [action]; false when the flow was already closed. */
    fun trySend(action: T): Boolean = channel.trySend(action).isSuccess

    fun tryEmit(action: T): Boolean = trySend(action)

    override suspend fun collect(collector: FlowCollector<T>) {
        // Suspends while collecting and completes once the channel is closed and drained.
        flow.collect(collector)
    }
}

/** Alias used by some screens for the same one-off action stream. */
typealias ActionChannel<T> = ActionFlow<T>

/** A view model whose screen collects one-off [actions]. */
interface ActionViewModel<T> {
    val actions: ActionFlow<T>
}

object ActionFlowFactory {
    /** An [ActionFlow] closed together with [viewModel]. */
    fun <T> create(viewModel: ViewModel): ActionFlow<T> = ActionFlow(viewModel)

    /** An [ActionFlow] owned by [source] (closed with it when it is a [ViewModel]). */
    fun <T> create(source: Any? = null): ActionFlow<T> = ActionFlow(source)
}

/**
 * This function and the builders below differ only in name; each creates a new flow with its own
 * channel.
 */
fun <T> actionFlow(owner: Any? = null): ActionFlow<T> = ActionFlow(owner)

fun <T> createActionFlow(owner: Any? = null): ActionFlow<T> = ActionFlow(owner)

fun <T> actionFlowOf(owner: Any? = null): ActionFlow<T> = ActionFlow(owner)

/** A new action flow with nothing queued yet. */
fun <T> emptyActionFlow(owner: Any? = null): ActionFlow<T> = ActionFlow(owner)

/**
 * Typed as the ActionChannel alias, which is ActionFlow itself.
 */
fun <T> actionChannel(owner: Any? = null): ActionChannel<T> = ActionFlow(owner)
