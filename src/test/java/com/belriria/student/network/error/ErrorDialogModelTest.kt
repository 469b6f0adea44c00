/*
 * Checks how ErrorDialogModel sorts a throwable into an ErrorType and which header and description
 * text it resolves from the app's resources.
 */
package com.belriria.student.network.error

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.application.xeropan.R
import java.net.ConnectException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorDialogModelTest {

    private val context = RuntimeEnvironment.getApplication() as Context

    /**
     * Only the throwable changes between cases; every other argument is fixed, null or empty.
     */
    private fun model(throwable: Throwable) =
        ErrorDialogModel("group", "retry", throwable, null, null, null, null, null, mapOf())

    @Test
    fun apiErrorShowsServerMessageUnderDefaultHeader() {
        // The Kotlin literal holds a backslash followed by n, not a line break.
        val model = model(BelririaApiError(500, "Server says\\nno"))

        assertTrue(model.type is ErrorDialogModel.ErrorType.Belriria)
        assertEquals(context.getString(R.string.error_dialog_header_default), model.getHeader(context))
        // The description comes back with a real newline, so the escaped sequence from the server
        // is turned into a line break.
        assertEquals("Server says\nno", model.getDescription(context))
    }

    @Test
    fun codesAndConnectionFailuresPickTheirKinds() {
        // Code 622 asks for a restart and 624 is fatal, whatever the message.
        assertTrue(model(BelririaApiError(622, "en")).type is ErrorDialogModel.ErrorType.RestartApplication)
        assertTrue(model(BelririaApiError(624, "gone")).type is ErrorDialogModel.ErrorType.Fatal)
        // A ConnectException, which has no API code, is treated as a missing internet connection
        // and gets the no-internet description.
        val offline = model(ConnectException())
        assertEquals(ErrorDialogModel.ErrorType.Internet, offline.type)
        assertEquals(context.getString(R.string.error_dialog_desc_no_internet), offline.getDescription(context))
    }
}
