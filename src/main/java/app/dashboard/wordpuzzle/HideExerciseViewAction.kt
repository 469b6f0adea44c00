/*
 * Hides the puzzle content and then animates the root view. INVISIBLE keeps the content's space in
 * the layout, unlike GONE.
 */
package app.dashboard.wordpuzzle

import android.view.View
import com.belriria.student.feature.dashboard.learning.exercise.word_puzzle.WordPuzzleFragment

class HideExerciseViewAction(private val fragment: WordPuzzleFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.binding.puzzleContent.visibility = View.INVISIBLE
        WordPuzzleFragment.animateRootView(fragment)
    }
}
