/*
 * Loads a lesson, placement test or expression test set from the server and emits it as a Lesson.
 * The request is picked from the lesson type and whichever optional arguments are present.
 * Requests are made in the user's system language. Before emitting, the response's target language
 * is looked up on the current user, and its masked salt is stored in app settings.
 */
package lesson.repository

import app.lesson.toLesson
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.lesson.Lesson
import com.belriria.student.model.user.findTargetLanguage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

suspend fun FlowCollector<Lesson>.emitLesson(
    repo: LessonRepositoryImpl,
    lessonType: LessonType?, passedTargetLanguage: TargetLanguage?, expressionListType: ExpressionListType?,
    lessonId: Long?, lessonSessionId: Long?, isReviewMode: Boolean,
) {
    // Suspends until the settings flow yields its first value; a null language falls back to
    // English.
    val lang = repo.appSettingsRepository.systemLanguage.first() ?: LanguageRes.EN

    val response =
        when {
            // A placement test without a target language skips this branch and also the
            // lesson-by-id branch, so it ends in the exception below.
            lessonType == LessonType.PLACEMENT_TEST && passedTargetLanguage != null -> {
                repo.lessonApi.getPlacementTest(passedTargetLanguage.code)
            }

            lessonType == LessonType.EXPRESSION_EXERCISE && expressionListType != null -> {
                when (expressionListType) {
                    ExpressionListType.Passive -> repo.lessonApi.getPassiveExpressionTests(
                        lang.code
                    )

                    ExpressionListType.Active -> repo.lessonApi.getActiveExpressionTests(lang.code)
                    ExpressionListType.Favourite -> repo.lessonApi.getFavouriteExpressionTests(
                        lang.code
                    )

                    is ExpressionListType.Category -> repo.lessonApi.getExpressionTestsByCategory(
                        expressionListType.category.id, lang.code
                    )
                }
            }

            // Also catches a null lesson type, and an expression exercise with no list type,
            // whenever a lesson id is given.
            lessonType != LessonType.PLACEMENT_TEST && lessonId != null -> {
                // The session id is treated as a timestamp and sent as a formatted date; with no
                // session id the date stays null.
                val formattedDate = lessonSessionId?.let { repo.dateTimeProvider.formatDateTime(repo.dateTimeProvider.fromTimestamp(it)) }
                // The review flag is sent as true or null, never false.
                repo.lessonApi.getLessonById(lessonId, lang.code, formattedDate, if (isReviewMode) true else null)
            }

            else -> {
                throw IllegalArgumentException("Can't open neither lesson nor placement test with these parameters!")
            }
        }

    val user = repo.userRepository.getCurrentUser()
    // Throws if the current user has no target language matching the lesson's learned language
    // code.
    val targetLanguage = user.findTargetLanguage(response.learnedLanguageCode)!!

    // The salt is saved before the lesson is emitted, so collectors see the lesson only after
    // settings are updated.
    repo.appSettingsRepository.setMaskedSalt(response.maskedSalt)

    emit(response.toLesson(targetLanguage, repo.lessonItemFactory))
}
