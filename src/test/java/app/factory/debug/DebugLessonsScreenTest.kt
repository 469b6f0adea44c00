/*
 * Tests DebugLessonsViewModel for the STAGE flavour. Its recorder and user repository are proxies
 * that throw on any call, so if the screen used either one the test would fail. The first test
 * reads the exercise list, inflates the real layout in the app theme and binds it to the view
 * model. It checks the Start button before and after a pick, then clicks it and reads the first
 * navigation event. The second test checks that picking the same item twice clears the choice, and
 * that content type 1 makes dismiss open the chat bot lesson.
 */
package app.factory.debug

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.os.Looper
import app.crashlytics.ExceptionRecorder
import app.model.BuildFlavor
import app.model.ExerciseType
import app.ui.binding.FragmentDebugLessonsBinding
import app.user.repository.UserRepository
import com.application.xeropan.R
import com.belriria.student.feature.debug.lessons.DebugLessonNavigation
import com.belriria.student.feature.debug.lessons.DebugLessonsViewModel
import com.belriria.student.model.core.DebugLesson
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The debug lessons screen: its list shows the exercise types by id, picking one enables Start
 * (through the screen's binding), and Start opens the lesson kind of the screen's mode.
 */
@RunWith(RobolectricTestRunner::class)
class DebugLessonsScreenTest {

    /**
     * Any method call throws an AssertionError that names the method.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw AssertionError("unexpected ${method.name}") } as T

    private fun viewModel() = DebugLessonsViewModel(unused<ExceptionRecorder>(), unused<UserRepository>(), BuildFlavor.STAGE)

    @Test
    fun pickingATypeEnablesStartWhichOpensTheExerciseLesson() = runBlocking {
        val viewModel = viewModel()
        // Content type 0 is the mode whose Start opens the exercise lesson, as the event expected
        // at the end shows.
        viewModel.setContentType(0)
        // The items arrive asynchronously. This waits for the first non-empty list and throws
        // TimeoutCancellationException after two seconds.
        val items = withTimeout(2000) { viewModel.exerciseItems.first { it.isNotEmpty() } }
        assertEquals(ExerciseType.entries.size, items.size)
        // Comparing against the sorted ids checks that the list comes in ascending type-id order.
        assertEquals(items.map { it.type.id }.sorted(), items.map { it.type.id })
        assertTrue(items.none { it.isChecked })

        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // The layout is inflated with no parent and handed to the binding.
        val binding = FragmentDebugLessonsBinding(null, LayoutInflater.from(context).inflate(R.layout.fragment_debug_lessons, null))
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        // Start begins disabled because nothing is checked yet.
        assertFalse(binding.button.isEnabled)

        viewModel.selectExerciseType(items[1])
        // Marks every binding expression dirty so the next execute reads the new selection from
        // the view model.
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals(items[1].type, viewModel.uiState.value)
        assertTrue(binding.button.isEnabled)

        // The click is handled synchronously. Idling then runs whatever it posted, and
        // events.first waits up to two seconds for the resulting navigation.
        binding.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DebugLessonNavigation.OpenLesson(DebugLesson.EXERCISE_LESSON), withTimeout(2000) { viewModel.events.first() })
    }

    @Test
    fun pickingTheSameTypeAgainClearsTheChoiceAndLessonModeOpensTheChatBot() = runBlocking {
        val viewModel = viewModel()
        viewModel.setContentType(0)
        val item = withTimeout(2000) { viewModel.exerciseItems.first { it.isNotEmpty() } }.first()
        viewModel.selectExerciseType(item)
        // A second pick of the item already chosen toggles the choice off.
        viewModel.selectExerciseType(item)
        assertNull(viewModel.uiState.value)

        viewModel.setContentType(1)
        // With content type 1, dismiss is what opens the lesson, and the lesson is the chat bot
        // rather than the exercise lesson.
        viewModel.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DebugLessonNavigation.OpenLesson(DebugLesson.CHAT_BOT), withTimeout(2000) { viewModel.events.first() })
    }
}
