/*
 * Forwards each emitted exercise's expression image url downstream, or null when the exercise or
 * its expression is null.
 */
package imagedescriptor

import com.belriria.student.model.learning.exercise.ImageDescriptorExercise
import kotlinx.coroutines.flow.FlowCollector

class ImageUrlMapper(
    private val downstream: FlowCollector<String?>
) : FlowCollector<ImageDescriptorExercise?> {
    override suspend fun emit(value: ImageDescriptorExercise?) {
        val url = value?.expression?.image
        downstream.emit(url)
    }
}
