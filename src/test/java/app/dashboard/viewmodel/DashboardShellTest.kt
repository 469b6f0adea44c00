/*
 * Builds DashboardViewModelImpl with Robolectric's SensorManager, an EventBusImpl and proxy
 * repositories, then records its action stream. The proxies answer only the listed method names,
 * such as get on the user repository, and throw on anything else. One test sends accelerometer
 * readings that make a shake and expects the debug navigation only in the STAGE flavor. The other
 * publishes classroom events on the bus and checks the badge count. It also expects the navigation
 * to wait until the classroom menu mode is set, and a pupil without the tab to fall back to the
 * learn tab.
 */
package app.dashboard.viewmodel

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import app.classroom.events.ClassroomEvent
import app.classroom.events.EventBusImpl
import app.classroom2.ClassroomRepository
import app.crashlytics.ExceptionRecorder
import app.dashboard.BottomNavigationViewState
import app.model.BuildFlavor
import app.sensor.SensorManagerImpl
import app.user.repository.UserRepository
import com.belriria.student.model.user.LevelNameDetails
import com.belriria.student.model.user.Payment
import com.belriria.student.model.user.Promotion
import com.belriria.student.model.user.SubscriptionProvider
import com.belriria.student.model.user.SubscriptionState
import com.belriria.student.model.user.User
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The dashboard shell's view model as DashboardActivity uses it: a shake opens the debug screen in
 * the STAGE build only, a classroom member gets the classroom tab, its badge and the navigation to
 * it once the classroom menu is in place.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardShellTest {

    /**
     * Robolectric's system SensorManager, handed to SensorManagerImpl, so events sent through its
     * shadow reach the view model.
     */
    private val sensorManager =
        RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * classroomMember sets isClassroomMember, and the tests show this decides selectClassroomTab.
     */
    private fun user(classroomMember: Boolean) = User(
        id = 7, email = "pupil@example.test", isDktMember = false, isPublicAdministrationMember = false,
        isClassroomMember = classroomMember, fullName = "Pupil One", isPro = false,
        isNeedToShowChangeNameScreen = false, currentLevel = 1,
        currentLevelNameDetails = LevelNameDetails(1, null, "1", null),
        subscriptionState = SubscriptionState(
            Payment(isPro = false, subscriptionProvider = SubscriptionProvider.ANDROID, proStatusText = ""), Promotion()
        ),
    )

    /** Only the members the view model calls. */
    private inline fun <reified T> only(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            answers.toMap()[m.name] ?: throw UnsupportedOperationException(m.name)
        } as T

    /**
     * bus defaults to a fresh EventBusImpl. A test passes its own when it has to publish on the
     * bus the view model listens to.
     */
    private fun viewModel(flavor: BuildFlavor, classroomMember: Boolean, bus: EventBusImpl = EventBusImpl()) =
        DashboardViewModelImpl(
            object : ExceptionRecorder {
                override fun recordException(error: Throwable, params: List<app.crashlytics.CrashlyticsParam>?) = Unit
            },
            only<UserRepository>("get" to flowOf(user(classroomMember))),
            only<ClassroomRepository>(),
            SensorManagerImpl(sensorManager),
            bus,
            flavor,
        )

    /**
     * Advances the main looper's clock by millis and runs what became due, then runs anything
     * posted meanwhile. For example, idle(300) runs work delayed by up to 300 ms.
     */
    private fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shake() {
        // A reading at rest, then a jolt of 30 on x and 20 on y, then rest again, all with 9.8 on
        // z. The view model counts this as exactly one shake.
        for (values in listOf(floatArrayOf(0f, 0f, 9.8f), floatArrayOf(30f, 20f, 9.8f), floatArrayOf(0f, 0f, 9.8f))) {
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder()
                    .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                    .setValues(values)
                    .build()
            )
        }
    }

    /**
     * Collection starts UNDISPATCHED on Unconfined, so actions emitted right after this call are
     * recorded in the returned list.
     */
    private fun DashboardView.collectActions(): MutableList<DashboardAction> {
        val seen = mutableListOf<DashboardAction>()
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            getActionEvents().collect { seen += it }
        }
        return seen
    }

    @Test
    fun shakeOpensTheDebugScreenOnlyInTheStageBuild() {
        // The accelerometer is added before either view model is built, so it already exists when
        // they are created.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val stage = viewModel(BuildFlavor.STAGE, classroomMember = false)
        val stageActions = stage.collectActions()
        val prod = viewModel(BuildFlavor.PROD, classroomMember = false)
        val prodActions = prod.collectActions()
        // Runs pending main-looper work before the shake is sent.
        idle()

        shake()
        idle()

        // STAGE emits exactly one NavigateToDebugUi, and PROD emits nothing for the same readings.
        assertEquals(listOf<DashboardAction>(DashboardAction.NavigateToDebugUi), stageActions)
        assertTrue(prodActions.isEmpty())
    }

    @Test
    fun classroomMemberGetsTheClassroomTabItsBadgeAndTheNavigationToIt() = runBlocking {
        val bus = EventBusImpl()
        val member = viewModel(BuildFlavor.PROD, classroomMember = true, bus = bus)
        val actions = member.collectActions()
        idle()
        // Once the user has loaded, a member's dashboard selects the classroom tab.
        assertTrue(member.selectClassroomTab.value)

        // the classroom list reports its open assignments on the bus; the tab shows them
        GlobalScope.launch(Dispatchers.Main) { bus.publish(ClassroomEvent.UpdateClassroomTabBadge(3)) }
        idle()
        // The badge event was published on the Main dispatcher and delivered by idle, so its count
        // of 3 becomes badgeCount.
        assertEquals(3, member.badgeCount.value)

        // a request to open the classroom tab waits for the classroom menu, then navigates to it
        GlobalScope.launch(Dispatchers.Main) { bus.publish(ClassroomEvent.NavigateToClassroomTab) }
        idle()
        // No navigation yet: the request is held until a classroom mode is set.
        assertTrue(actions.isEmpty())
        member.setClassroomMode(BottomNavigationViewState.WITH_CLASSROOM)
        // Setting WITH_CLASSROOM releases the held request. The 300 ms advance lets any delayed
        // work it scheduled run, after which exactly one NavigateToClassroomTab arrives.
        idle(300)
        assertEquals(listOf<DashboardAction>(DashboardAction.NavigateToClassroomTab), actions)

        // without the classroom tab the dashboard goes back to the learn tab
        val pupil = viewModel(BuildFlavor.PROD, classroomMember = false)
        val pupilActions = pupil.collectActions()
        idle()
        assertEquals(false, pupil.selectClassroomTab.value)
        // For a non-member, WITHOUT_CLASSROOM sends the learn-tab fallback as the only action.
        pupil.setClassroomMode(BottomNavigationViewState.WITHOUT_CLASSROOM)
        idle()
        assertEquals(listOf<DashboardAction>(DashboardAction.NavigateToLearnTabIfClassroomTabIsSelected), pupilActions)
    }
}
