/*
 * Adapts a collector of image URLs to a flow of exercises, forwarding each exercise's expression
 * image, or null when the exercise or its expression is null.
 */
package pronunciation

import com.belriria.student.model.learning.exercise.PronunciationExercise
import kotlinx.coroutines.flow.FlowCollector

class ImageUrlMapper(private val collector: FlowCollector<String?>) :
    FlowCollector<PronunciationExercise?> {
  override suspend fun emit(value: PronunciationExercise?) {
    collector.emit(value?.expression?.image)
  }
}
