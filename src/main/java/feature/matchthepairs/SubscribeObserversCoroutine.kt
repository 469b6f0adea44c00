/*
 * Suspends while collecting the screen model's answers into the fragment, until the caller's
 * coroutine is cancelled.
 */
package feature.matchthepairs

import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.MatchThePairsFragment

internal suspend fun subscribeObservers(fragment: MatchThePairsFragment) {
    fragment.screenModel.answers.collect(AnswersCollector(fragment))
}
