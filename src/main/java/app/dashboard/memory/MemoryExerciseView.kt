/*
 * Screen model for a memory exercise. It exposes card animations, cards and solutions as
 * StateFlows, and takes commands to update or play an animation, highlight a card, or finish the
 * exercise.
 */
package app.dashboard.memory

import app.exercise.subscriptions.ExerciseViewModel
import app.injection.ExerciseWithMemoryEvaluation
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExercise
import kotlinx.coroutines.flow.StateFlow

interface MemoryExerciseView :
    ExerciseViewModel<MemoryExercise, ExerciseWithMemoryEvaluation> {

  fun observeCardAnimations(): StateFlow<Map<Int, MemoryAnimation>>

  fun observeCards(): StateFlow<List<MemorySolutionItem>>

  fun observeSolutions(): StateFlow<List<MemoryCardItem>>

  fun updateAnimation(animation: MemoryAnimation)

  fun playAnimation(animation: MemoryAnimation)

  fun highlightCard(position: Int)

  /**
   * subscribeToSolutions calls this once the memory board has faded out.
   */
  fun finishExercise()
}
