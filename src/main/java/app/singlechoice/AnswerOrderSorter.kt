/*
 * Compares answers by where their questionId sits in the given list. An id missing from the list
 * gets index -1, so it sorts before every listed one.
 */
package app.singlechoice

import app.injection.SingleChoiceAnswer

class AnswerOrderSorter(private val order: List<Long>) : Function2<SingleChoiceAnswer, SingleChoiceAnswer, Int> {
    override fun invoke(
        model1: SingleChoiceAnswer,
        model2: SingleChoiceAnswer
    ): Int = order
        .indexOf(model1.questionId)
        .compareTo(order.indexOf(model2.questionId))
}
