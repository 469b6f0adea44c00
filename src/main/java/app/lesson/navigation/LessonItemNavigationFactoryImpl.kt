/*
 * Turns a lesson item into the navigation action that opens its screen. Exercises pick an action
 * ID from their type and carry lesson and exercise IDs in a bundle. Flash cards and lesson content
 * pass the item itself as generated fragment arguments. Every action pops back to and including
 * nav_exercises, and only the first item fades in instead of sliding.
 */
package app.lesson.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import com.application.xeropan.R
import com.belriria.student.model.learning.exercise.Exercise
import com.belriria.student.model.learning.lesson.FlashCards
import com.belriria.student.model.learning.lesson.LessonContent
import flashcard.FlashCardsPagerFragmentArgs
import app.lesson.LessonItem
import app.lessoncontent.LessonContentFragmentArgs
import app.model.ExerciseType.*
import androidx.navigation.NavAction

/**
 * Several types share one screen; for example, TRUE_OR_FALSE, MULTIPLE_CHOICE_READING and
 * MULTIPLE_CHOICE_LISTENING all open the quiz. A type missing here makes createDirections throw.
 */
private val NAV_ACTION_BY_EXERCISE_TYPE = mapOf(
    MATCH_THE_PAIRS to R.id.action_global_matchThePairsFragment,
    ODD_ONE_OUT to R.id.action_global_oddOneOutFragment,
    DRAG_AND_DROP to R.id.dragAndDropFragment,
    FILL_THE_GAP to R.id.action_global_fillTheGapFragment,
    WORD_PUZZLE to R.id.action_global_wordPuzzleFragment,
    YOUTUBE_CHOOSER to R.id.action_global_youTubeChooserFragment,
    TRUE_OR_FALSE_PICTURE to R.id.action_global_trueOrFalsePictureFragment,
    TRUE_OR_FALSE to R.id.action_global_quizFragment,
    PICTURE_FINDER to R.id.action_global_pictureFinderFragment,
    MEMORY_IMAGE to R.id.action_global_memoryExerciseFragment,
    YOUTUBE_FILL_THE_GAP to R.id.action_global_fillTheGapFragment,
    WHAT_IS_ON_THE_PICTURE to R.id.action_global_whatIsOnThePictureFragment,
    MEMORY_TRANSLATE to R.id.action_global_memoryExerciseFragment,
    WHAT_IS_ON_THE_PICTURE_TRANSLATE to R.id.action_global_whatIsOnThePictureFragment,
    PRONUNCIATION to R.id.action_global_pronunciationFragment,
    FILL_THE_GAP_SHARED_READING to R.id.action_global_fillTheGapFragment,
    MULTIPLE_CHOICE_READING to R.id.action_global_quizFragment,
    MULTIPLE_CHOICE_LISTENING to R.id.action_global_quizFragment,
    FILL_THE_GAP_SHARED_GRAMMAR to R.id.action_global_fillTheGapFragment,
    FILL_THE_GAP_UNIQUE_GRAMMAR to R.id.action_global_fillTheGapFragment,
    BLANKS_READING to R.id.action_global_blanksFragment,
    BLANKS_LISTENING to R.id.action_global_blanksFragment,
    BLANKS_GRAMMAR to R.id.action_global_blanksFragment,
)

class LessonItemNavigationFactoryImpl : LessonItemNavigationFactory {

    // Items after the first slide in from the left. Popping up to nav_exercises inclusively
    // removes it and everything above it before the new screen opens.
    private val navOptions =
        NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_left)
            .setExitAnim(R.anim.slide_out_left)
            .setPopUpTo(destinationId = R.id.nav_exercises, inclusive = true)
            .build()

    private val navOptionsForFirstItem =
        NavOptions.Builder()
            .setEnterAnim(R.anim.fade_in)
            .setExitAnim(R.anim.fade_out)
            .setPopUpTo(destinationId = R.id.nav_exercises, inclusive = true)
            .build()

    override fun createDirections(
        lessonId: Long,
        lessonItem: LessonItem,
        isFirstItem: Boolean,
    ): NavAction {
        // Example: lessonId 7, an Exercise of type BLANKS_GRAMMAR and isFirstItem true give
        // action_global_blanksFragment with the fade options and a bundle holding lesson_id 7 and
        // the exercise's id.
        val navOptions = if (isFirstItem) navOptionsForFirstItem else navOptions
        when (lessonItem) {
            is Exercise -> {
                // The !! throws NullPointerException when the exercise type has no entry in
                // NAV_ACTION_BY_EXERCISE_TYPE.
                val navActionId = NAV_ACTION_BY_EXERCISE_TYPE[lessonItem.type]!!
                val bundle = bundleOf(
                    "lesson_id" to lessonId,
                    "exercise_id" to lessonItem.id,
                )
                return NavAction(navActionId, navOptions, bundle)
            }
            is FlashCards -> {
                val flashcardsId = R.id.action_global_flashCardsFragment
                // Flash cards travel whole in the bundle built by the generated args class, not as
                // IDs.
                val bundle = FlashCardsPagerFragmentArgs(flashCards = lessonItem).toBundle()

                return NavAction(flashcardsId, navOptions, bundle)
            }
            is LessonContent -> {
                val actionId = R.id.action_global_lessonContentFragment
                val bundle = LessonContentFragmentArgs(lessonContent = lessonItem).toBundle()

                return NavAction(actionId, navOptions, bundle)
            }
            else -> throw IllegalArgumentException("Invalid lesson item: $lessonItem")
        }
    }
}
