/*
 * Builds LessonRepositoryImpl for dependency injection from five providers: the lesson API, the
 * lesson item factory, the date-time provider, the user repository and the app settings
 * repository. get resolves every provider afresh and passes the results to newInstance, so each
 * call yields a new repository from whatever the providers return at that moment. create wraps the
 * five providers in a factory without resolving any of them.
 */
package lesson.repository

import api.LessonApi
import api.request.LessonEvaluationRequest
import api.request.LessonProgressByLessonIdRequest
import app.factory.datetime.DateTimeProvider
import app.injection.LessonItemFactory
import app.lesson.LessonProgress
import app.expressions.AvailabilityStatus
import app.lesson.LessonCompletionStatus
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import lessons.LessonType2
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import assignment.AssignmentLesson
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.core.TargetLanguage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Dagger's factory of [LessonRepositoryImpl] (the form dagger-compiler generates).
 */
class LessonRepositoryImpl_Factory(
    private val lessonApiProvider: javax.inject.Provider<out LessonApi>,
    private val lessonItemFactoryProvider: javax.inject.Provider<out LessonItemFactory>,
    private val dateTimeProviderProvider: javax.inject.Provider<out DateTimeProvider>,
    private val userRepositoryProvider: javax.inject.Provider<out UserRepository>,
    private val appSettingsRepositoryProvider: javax.inject.Provider<out AppSettingsRepository>
) : dagger.internal.Factory<LessonRepositoryImpl> {
    /**
     * Providers are resolved left to right in constructor order, so one that throws stops the
     * build before the later providers are touched.
     */
    override fun get(): LessonRepositoryImpl = newInstance(lessonApiProvider.get(), lessonItemFactoryProvider.get(), dateTimeProviderProvider.get(), userRepositoryProvider.get(), appSettingsRepositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(lessonApiProvider: javax.inject.Provider<out LessonApi>, lessonItemFactoryProvider: javax.inject.Provider<out LessonItemFactory>, dateTimeProviderProvider: javax.inject.Provider<out DateTimeProvider>, userRepositoryProvider: javax.inject.Provider<out UserRepository>, appSettingsRepositoryProvider: javax.inject.Provider<out AppSettingsRepository>): LessonRepositoryImpl_Factory =
            LessonRepositoryImpl_Factory(lessonApiProvider, lessonItemFactoryProvider, dateTimeProviderProvider, userRepositoryProvider, appSettingsRepositoryProvider)

        // Builds from dependencies that are already there, with no providers. This is the only
        // place that calls the repository's constructor, so a change to its parameters is made
        // here and in get.
        @JvmStatic
        fun newInstance(lessonApi: LessonApi, lessonItemFactory: LessonItemFactory, dateTimeProvider: DateTimeProvider, userRepository: UserRepository, appSettingsRepository: AppSettingsRepository): LessonRepositoryImpl =
            LessonRepositoryImpl(lessonApi, lessonItemFactory, dateTimeProvider, userRepository, appSettingsRepository)
    }
}
