/*
 * Checks that a flow from ActionFlowFactory keeps an action sent before anyone collects, hands it
 * to the first collector, and then does not replay it.
 */
package app.action

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionFlowTest {

    private class TestViewModel : ViewModel()

    @Test
    fun actionSentBeforeCollectionIsDeliveredOnce() = runBlocking {
        val actions = ActionFlowFactory.create<String>(TestViewModel())

        actions.send("open")

        /**
         * first waits for the kept action and then stops collecting. A later first call finds
         * nothing within 200 ms, so withTimeoutOrNull returns null.
         */
        assertEquals("open", actions.first())
        // A second collector does not get the same action again.
        assertNull(withTimeoutOrNull(200) { actions.first() })
    }
}
