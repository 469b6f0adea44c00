/*
 * Restartable coroutine launch tied to a fragment's view lifecycle at RESUMED, the stricter
 * sibling of launchWhenStarted.
 */
package fragmentutil

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] each time the fragment's view lifecycle reaches RESUMED and cancels it when the
 * view pauses; ends with the view. Call from onViewCreated or later.
 */
fun Fragment.launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch {
        // repeatOnLifecycle suspends until the view is destroyed, so the returned Job stays active
        // across pause and resume.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, block)
    }
