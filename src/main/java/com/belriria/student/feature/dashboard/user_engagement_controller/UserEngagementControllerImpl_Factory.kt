/*
 * Builds UserEngagementControllerImpl for dependency injection. The factory holds one provider per
 * constructor argument and resolves none of them until get is called. create wraps the providers
 * into a factory. get reads each provider and hands the values to newInstance, which calls the
 * constructor with the arguments in the same order.
 */
package com.belriria.student.feature.dashboard.user_engagement_controller

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModelImpl
import app.classroom.events.ClassroomEventBus
import app.crashlytics.ExceptionRecorder
import app.action.ActionFlow
import app.action.ActionFlowFactory
import app.notification.NotificationRepository
import app.user.repository.UserRepository
import app.user.settings.SettingKey
import app.user.settings.UserSettingsRepository
import com.belriria.student.feature.choice_dialog.ChoiceType
import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.belriria.student.feature.onboarding.StartupAction
import com.belriria.student.model.billing.sales.SalesMode
import com.belriria.student.model.notification.Notification
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import menu.NotificationType
import menu.PolicyScope

/**
 * Dagger's factory of [UserEngagementControllerImpl] (the form dagger-compiler generates).
 */
class UserEngagementControllerImpl_Factory(
    private val crashlyticsProvider: javax.inject.Provider<out ExceptionRecorder>,
    private val userRepositoryProvider: javax.inject.Provider<out UserRepository>,
    private val notificationRepositoryProvider: javax.inject.Provider<out NotificationRepository>,
    private val userSettingsRepositoryProvider: javax.inject.Provider<out UserSettingsRepository>,
    private val eventBusProvider: javax.inject.Provider<out ClassroomEventBus>
) : dagger.internal.Factory<UserEngagementControllerImpl> {
    /**
     * Each call reads every provider again and builds a new controller, so whether dependencies
     * are shared depends on the providers, not on this factory.
     */
    override fun get(): UserEngagementControllerImpl = newInstance(crashlyticsProvider.get(), userRepositoryProvider.get(), notificationRepositoryProvider.get(), userSettingsRepositoryProvider.get(), eventBusProvider.get())

    companion object {
        // Only stores the providers; nothing is resolved until get runs, so the factory can be
        // created before its dependencies are available.
        @JvmStatic
        fun create(crashlyticsProvider: javax.inject.Provider<out ExceptionRecorder>, userRepositoryProvider: javax.inject.Provider<out UserRepository>, notificationRepositoryProvider: javax.inject.Provider<out NotificationRepository>, userSettingsRepositoryProvider: javax.inject.Provider<out UserSettingsRepository>, eventBusProvider: javax.inject.Provider<out ClassroomEventBus>): UserEngagementControllerImpl_Factory =
            UserEngagementControllerImpl_Factory(crashlyticsProvider, userRepositoryProvider, notificationRepositoryProvider, userSettingsRepositoryProvider, eventBusProvider)

        // Builds the controller straight from ready values without providers; the arguments must
        // stay in the constructor's order: crashlytics, user repository, notification repository,
        // settings repository, event bus.
        @JvmStatic
        fun newInstance(crashlytics: ExceptionRecorder, userRepository: UserRepository, notificationRepository: NotificationRepository, userSettingsRepository: UserSettingsRepository, eventBus: ClassroomEventBus): UserEngagementControllerImpl =
            UserEngagementControllerImpl(crashlytics, userRepository, notificationRepository, userSettingsRepository, eventBus)
    }
}
