/*
 * Maps a question item to how many grid columns its answers use.
 */
package app.singlechoice

internal object AnswerColumnsSelector : Function1<QuestionItem, Int> {
    override fun invoke(questionItem: QuestionItem): Int = questionItem.answerColumns
}
