/*
 * Builds ClassroomRepositoryImpl for Dagger from four providers: the classroom API, a date-time
 * provider, the app settings repository and the user repository. The providers are stored at
 * construction and read only inside get(). Each get() asks every provider once, in constructor
 * order, and passes the results to newInstance. create is the static way to wrap four providers in
 * a new factory. newInstance calls the constructor directly and can be used without providers.
 */
package app.classroom2

import api.ClassroomApi
import app.factory.datetime.DateTimeProvider
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import assignment.AssignmentPagingData
import assignment.DktAssignment
import assignment.Student
import com.belriria.student.model.classroom.ClassroomClass
import com.belriria.student.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Dagger's factory of [ClassroomRepositoryImpl] (the form dagger-compiler generates).
 */
class ClassroomRepositoryImpl_Factory(
    private val apiProvider: javax.inject.Provider<out ClassroomApi>,
    private val dateTimeProviderProvider: javax.inject.Provider<out DateTimeProvider>,
    private val appSettingsRepositoryProvider: javax.inject.Provider<out AppSettingsRepository>,
    private val userRepositoryProvider: javax.inject.Provider<out UserRepository>
) : dagger.internal.Factory<ClassroomRepositoryImpl> {
    /**
     * Nothing is cached, so each call constructs a new ClassroomRepositoryImpl, even when the
     * providers return the same dependencies.
     */
    override fun get(): ClassroomRepositoryImpl = newInstance(apiProvider.get(), dateTimeProviderProvider.get(), appSettingsRepositoryProvider.get(), userRepositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(apiProvider: javax.inject.Provider<out ClassroomApi>, dateTimeProviderProvider: javax.inject.Provider<out DateTimeProvider>, appSettingsRepositoryProvider: javax.inject.Provider<out AppSettingsRepository>, userRepositoryProvider: javax.inject.Provider<out UserRepository>): ClassroomRepositoryImpl_Factory =
            ClassroomRepositoryImpl_Factory(apiProvider, dateTimeProviderProvider, appSettingsRepositoryProvider, userRepositoryProvider)

        @JvmStatic
        fun newInstance(api: ClassroomApi, dateTimeProvider: DateTimeProvider, appSettingsRepository: AppSettingsRepository, userRepository: UserRepository): ClassroomRepositoryImpl =
            ClassroomRepositoryImpl(api, dateTimeProvider, appSettingsRepository, userRepository)
    }
}
