/*
 * Gives each exercise subscriber type its own launchWhenStarted overload. Every overload calls the
 * generic launchWhenStarted(fragment, block), so the subscriber's subscribe call runs while the
 * fragment's view is at least STARTED, is cancelled when the view stops, and starts again on the
 * next start.
 */
package fragmentutil

import androidx.fragment.app.Fragment
import app.exercise.subscriptions.CurrentExerciseIdSubscriber
import app.exercise.subscriptions.EvaluationSubscriber
import app.exercise.subscriptions.ExerciseFilledSubscriber
import app.exercise.subscriptions.ShowCheckButtonSubscriber
import app.exercise.subscriptions.ValidationCommandSubscriber
import kotlinx.coroutines.Job

/** Starts an exercise screen's subscriber while [fragment] is at least started. */
fun launchWhenStarted(fragment: Fragment, subscriber: ValidationCommandSubscriber): Job =
    launchWhenStarted(fragment) { subscriber.subscribe() }

/**
 * Each overload calls subscribe afresh after every stop and start.
 */
fun launchWhenStarted(fragment: Fragment, subscriber: EvaluationSubscriber): Job =
    launchWhenStarted(fragment) { subscriber.subscribe() }

fun launchWhenStarted(fragment: Fragment, subscriber: ExerciseFilledSubscriber): Job =
    launchWhenStarted(fragment) { subscriber.subscribe() }

fun launchWhenStarted(fragment: Fragment, subscriber: ShowCheckButtonSubscriber): Job =
    launchWhenStarted(fragment) { subscriber.subscribe() }

fun launchWhenStarted(fragment: Fragment, subscriber: CurrentExerciseIdSubscriber): Job =
    launchWhenStarted(fragment) { subscriber.subscribe() }
