package com.belriria.student.feature.dashboard.level_chooser

import analytics2.Analytics
import analytics2.AnalyticsEvent
import analytics2.PendingEventParams
import android.os.Looper
import app.content.repository.ContentRepository
import app.crashlytics.CrashlyticsParam
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.LevelNameDetails
import com.belriria.student.model.user.Payment
import com.belriria.student.model.user.Promotion
import com.belriria.student.model.user.SubscriptionProvider
import com.belriria.student.model.user.SubscriptionState
import com.belriria.student.model.user.User
import feature.onboarding.items.LevelItem
import feature.onboarding.items.OnboardingItemState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import levels.LevelProgression
import levels.LevelProgressions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import progress.LanguageProgress
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Changing the level from the level chooser: the course's levels are listed with the user's level
 * selected and unavailable ones disabled; picking another level and continuing stores it for the
 * user and hands it back to the caller.
 */
@RunWith(RobolectricTestRunner::class)
class LevelChooserTest {
    private val tracked = mutableListOf<AnalyticsEvent>()
    private val storedLevels = mutableListOf<Int>()

    private val analytics = object : Analytics {
        override fun logEvent(event: AnalyticsEvent) { tracked += event }
        override fun addEvents(vararg events: AnalyticsEvent, force: Boolean) { tracked += events }
        override fun <T : AnalyticsEvent> updatePendingEvent(param: PendingEventParams<T>, updateAction: T.() -> T) = Unit
        override fun <T : AnalyticsEvent> sendPendingEvents(param: PendingEventParams<T>) = Unit
        override fun <T : AnalyticsEvent> findPendingEvent(param: PendingEventParams<T>): T? = null
        override fun deletePendingEvents(vararg params: PendingEventParams<*>) = Unit
    }

    private val user = User(
        id = 42, email = "pupil@example.test", isDktMember = false, isPublicAdministrationMember = false,
        isClassroomMember = false, fullName = "Pupil One", isPro = false, isNeedToShowChangeNameScreen = false,
        currentLevel = 2, currentLevelNameDetails = LevelNameDetails(2, "Elementary", "A2", "A2"),
        subscriptionState = SubscriptionState(
            Payment(isPro = false, subscriptionProvider = SubscriptionProvider.ANDROID, proStatusText = ""), Promotion()
        ),
        targetLanguage = TargetLanguage(LanguageRes.EN, emptyList(), true),
    )

    private fun level(level: Int, name: String, available: Boolean) = LevelProgression(
        level = level, displayLevel = "A$level", displayName = name,
        languageProgress = LanguageProgress(collected = level, max = 30, isLastAvailableLevel = false, isNewLanguage = null),
        levelNameDetails = LevelNameDetails(level, name, "A$level", "A$level"),
        isAvailable = available,
    )

    private val progressions = LevelProgressions(
        listOf(level(1, "Beginner", true), level(2, "Elementary", true), level(3, "Pre-intermediate", false))
    )

    private fun viewModel() = LevelChooserViewModelImpl(
        object : ExceptionRecorder {
            override fun recordException(error: Throwable, params: List<CrashlyticsParam>?) = Unit
        },
        Proxy.newProxyInstance(UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)) { _, m, args ->
            when (m.name) {
                "getCurrentUser" -> user
                "getUserFlow", "getUser" -> flowOf(user)
                "updateLevel" -> { storedLevels += args[0] as Int; Unit }
                else -> throw UnsupportedOperationException(m.name)
            }
        } as UserRepository,
        Proxy.newProxyInstance(ContentRepository::class.java.classLoader, arrayOf(ContentRepository::class.java)) { _, m, args ->
            if (m.name == "getLevelProgressions" && args[0] == user.targetLanguage) flowOf(progressions)
            else throw UnsupportedOperationException(m.name)
        } as ContentRepository,
        analytics,
    )

    private fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pickingAnotherLevelStoresItAndHandsItBack() {
        val chooser = viewModel()
        val actions = mutableListOf<LevelChooserAction>()
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { chooser.actions.collect { actions += it } }
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { chooser.userFlow.collect {} }
        chooser.setMode(LevelChooserMode.ChangeLevel(isSetDefaultLevelNeeded = false))
        idle(500)

        val items = chooser.levelProgressionsFlow.value.map { it as LevelItem }
        assertEquals(listOf(1, 2, 3), items.map { it.level })
        assertEquals(listOf("Beginner", "Elementary", "Pre-intermediate"), items.map { it.title })
        // the user's level is selected, a level the course does not offer yet is disabled
        assertEquals(
            listOf(OnboardingItemState.DEFAULT, OnboardingItemState.SELECTED, OnboardingItemState.DISABLED),
            items.map { it.state }
        )
        assertTrue(actions.contains(LevelChooserAction.ScrollToPosition(1)))

        chooser.onLevelSelected(items[2])
        idle()
        // a disabled level cannot be picked
        assertEquals(OnboardingItemState.SELECTED, (chooser.levelProgressionsFlow.value[1] as LevelItem).state)

        chooser.onLevelSelected(items[0])
        idle()
        assertEquals(OnboardingItemState.SELECTED, (chooser.levelProgressionsFlow.value[0] as LevelItem).state)

        chooser.onContinueButtonClicked()
        idle()
        assertEquals(listOf(1), storedLevels)
        assertTrue(tracked.contains(AnalyticsEvent.LevelSelected(1)))
        assertEquals(LevelChooserAction.SendResultAndDismiss(1), actions.last())
    }
}
