/*
 * Forwards an answer tap to the view model by position only; the tapped item itself is ignored.
 */
package app.dashboard.wordpuzzle

import app.factory.exercise.AnswerItem

class AnswerSelectedListener(private val viewModel: WordPuzzleViewModel) :
    (AnswerItem, Int) -> Unit {
    override fun invoke(answerItem: AnswerItem, index: Int) {
        viewModel.tapLetter(index)
    }
}
