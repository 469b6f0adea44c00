/*
 * Maps an answer item to the text of its nested answer.
 */
package app.dashboard.wordpuzzle

import app.factory.exercise.AnswerItem

internal object AnswerTextExtractor : (AnswerItem) -> String {
    override fun invoke(answer: AnswerItem): String = answer.answer.text
}
