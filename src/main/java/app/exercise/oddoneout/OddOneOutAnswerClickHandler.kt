/*
 * Turns a tapped answer card into a selectAnswer call with that answer's id, ignoring the
 * position.
 */
package app.exercise.oddoneout

import app.factory.exercise.AnswerItem

class OddOneOutAnswerClickHandler(private val viewModel: OddOneOutViewModel) :
    (AnswerItem, Int) -> Unit {

    override fun invoke(answerItem: AnswerItem, position: Int) {
        viewModel.selectAnswer(answerItem.answer.id)
    }

}
