/*
 * Turns a click on an answer card into a selection on the view model, pairing the captured
 * question id with the clicked answer's id. The adapter position is ignored.
 */
package app.singlechoice

import app.factory.exercise.AnswerItem

internal class AnswerSelectedHandler(
    private val viewModel: SingleChoiceViewModel,
    private val model: QuestionItem
) : Function2<AnswerItem, Int, Unit> {

    override fun invoke(item: AnswerItem, position: Int) =
        viewModel.selectAnswer(questionId = model.id, answerId = item.answer.id)
}
