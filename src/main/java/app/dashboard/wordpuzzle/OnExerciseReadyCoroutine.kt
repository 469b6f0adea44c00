/*
 * When an exercise is ready, the first empty letter space becomes the selected position.
 */
package app.dashboard.wordpuzzle

import com.belriria.student.model.learning.exercise.WordPuzzleExercise

internal suspend fun WordPuzzleViewModelImpl.onExerciseReady(exercise: WordPuzzleExercise) {
    selectedLetterPosition.value = findFirstEmptyLetterSpace(exercise)
}
