/*
 * Serves as an answer item click handler that ignores the position and passes the clicked answer's
 * id to selectAnswer.
 */
package imagedescriptor

import app.factory.exercise.AnswerItem
import com.belriria.student.model.learning.exercise.ImageDescriptorExercise

class AnswerSelectedLambda(
    private val viewModel: ImageDescriptorViewModel<out ImageDescriptorExercise>
) : (AnswerItem, Int) -> Unit {
    override fun invoke(item: AnswerItem, position: Int) {
        val id = item.answer.id
        viewModel.selectAnswer(id)
    }
}
