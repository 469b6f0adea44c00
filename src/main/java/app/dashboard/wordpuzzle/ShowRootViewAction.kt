/*
 * Makes the fragment's header visible; only the header's root view changes, and nothing else in
 * the layout does.
 */
package app.dashboard.wordpuzzle

import android.view.View
import com.belriria.student.feature.dashboard.learning.exercise.word_puzzle.WordPuzzleFragment

class ShowRootViewAction(private val fragment: WordPuzzleFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.header.root.visibility = View.VISIBLE
    }
}
