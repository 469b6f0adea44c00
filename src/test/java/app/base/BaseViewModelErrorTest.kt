/*
 * Checks how processErrors in BaseViewModelImpl handles an API error thrown inside a flow. The
 * flow completes without values, and an ErrorDialogModel appears on errorsFlow. The model carries
 * the error code, the id given to setRetry as both retry and group id, the default header and the
 * message with its escaped line break turned into a real one. The error is recorded exactly once,
 * with the retry id as its parameter.
 */
package app.base

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.crashlytics.CrashlyticsParam
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import com.application.xeropan.R
import com.belriria.student.network.error.BelririaApiError
import com.belriria.student.network.error.ErrorDialogModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseViewModelErrorTest {

    private class ScreenViewModel(recorder: ExceptionRecorder, userRepository: UserRepository) :
        BaseViewModelImpl(recorder, userRepository) {

        /**
         * The flow throws before emitting anything. setRetry registers the retry under the id
         * load, which the model later reports as both retryId and groupId.
         */
        fun load(): Flow<String> =
            flow<String> { throw BelririaApiError(500, "Server says\\nno") }
                .processErrors { setRetry("load") {} }
    }

    // An API error of an ordinary code never reaches the user repository.
    private val userRepository = Proxy.newProxyInstance(
        UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)
    ) { _, method, _ -> throw AssertionError("unexpected ${method.name}") } as UserRepository

    /**
     * Clears the errors registered under the load group after each test, so a later test does not
     * start with them.
     */
    @After
    fun clearGroups() = clearErrorsInGroup("load")

    @Test
    fun apiErrorBecomesRecordedErrorDialogModel() = runBlocking {
        val recorded = mutableListOf<Pair<Throwable, List<CrashlyticsParam>?>>()
        val recorder = object : ExceptionRecorder {
            override fun recordException(error: Throwable, params: List<CrashlyticsParam>?) {
                recorded += error to params
            }
        }
        val viewModel = ScreenViewModel(recorder, userRepository)

        // The error ends the flow without values; it goes to the error dialog stream instead.
        assertTrue(viewModel.load().toList().isEmpty())
        // withTimeout limits the wait for the first dialog model to one second, instead of hanging
        // if none arrives.
        val model = withTimeout(1000) { viewModel.errorsFlow.first() }

        val type = model.type as ErrorDialogModel.ErrorType.Belriria
        assertEquals(500, type.error.code)
        assertEquals("load", model.retryId)
        assertEquals("load", model.groupId)
        val context = RuntimeEnvironment.getApplication() as Context
        assertEquals(context.getString(R.string.error_dialog_header_default), model.getHeader(context))
        // The thrown message holds a backslash followed by n. getDescription returns it with a
        // real line break in its place.
        assertEquals("Server says\nno", model.getDescription(context))
        assertEquals(1, recorded.size)
        // The recorder got exactly one call, and its parameter list holds only retry_id set to
        // load.
        assertEquals(listOf(CrashlyticsParam("retry_id", "load")), recorded[0].second)
    }
}
