/*
 * Launches blocks that run only while a lifecycle is at least STARTED. Both fragment forms
 * delegate to launchWhenStartedOwner on the view lifecycle owner, so work stops when the view
 * stops, not the fragment. The launchWhenStartedFor form takes the fragment as an argument and is
 * the one the exercise-subscriber overloads call.
 */
package fragmentutil

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] each time the fragment's view lifecycle reaches STARTED and cancels it when the
 * view stops; ends with the view. Call from onViewCreated or later.
 */
fun Fragment.launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.launchWhenStartedOwner(block)

/** Same as [Fragment.launchWhenStarted], for [fragment]. */
@JvmName("launchWhenStartedFor")
fun launchWhenStarted(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
    fragment.launchWhenStarted(block)

/**
 * Runs [block] each time this owner (an activity, a view lifecycle) is at least STARTED and
 * cancels it when it stops; ends when the owner is destroyed.
 */
fun LifecycleOwner.launchWhenStartedOwner(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch {
        // Suspends until the owner is destroyed and re-runs block from its start on each STARTED
        // entry, so local state in block is lost between runs.
        repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
