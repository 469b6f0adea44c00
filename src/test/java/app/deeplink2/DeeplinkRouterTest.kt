/*
 * Drives a DeeplinkRouter holding six handlers with JSON payloads and checks which DeeplinkAction
 * it publishes for each open key. Every payload goes through route, which builds a JSONObject,
 * calls handleDeeplink and reads the router's current action back. Each assertion therefore sees
 * only the latest result of the one shared router. Unknown, malformed or incomplete payloads all
 * come out as NothingAction, and clearDeeplinkAction resets the published value to null.
 */
package app.deeplink2

import com.belriria.student.feature.deeplink.model.DeeplinkAction
import com.google.gson.Gson
import deeplink.DktRedirectHandler
import deeplink.EmptyDeeplinkHandler
import deeplink.FallbackDeeplinkHandler
import deeplink.GsonDeeplinkHandler
import deeplink.PlainDeeplinkHandler
import deeplink.StringDeeplinkHandler
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Branch referring params routed by their open key to the handler that accepts it. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkRouterTest {

    private val gson = Gson()
    /**
     * The handlers are given as a set, and the three Gson-based ones share the single gson
     * instance above.
     */
    private val router = DeeplinkRouter(
        setOf(
            FallbackDeeplinkHandler(), EmptyDeeplinkHandler(), PlainDeeplinkHandler(),
            GsonDeeplinkHandler(gson), StringDeeplinkHandler(gson), DktRedirectHandler(gson),
        )
    )

    /**
     * A null string stays null and is handed to the router as a null payload rather than as an
     * empty object.
     */
    private fun route(json: String?): DeeplinkAction? {
        router.handleDeeplink(json?.let { JSONObject(it) })
        return router.deeplinkAction.value
    }

    @Test
    fun classroomInvitationLinkJoinsTheClass() {
        assertEquals(
            DeeplinkAction.ClassroomJoin("ABC123", "tok"),
            route("""{"openKey":"99","code":"ABC123","invitationToken":"tok"}""")
        )
    }

    @Test
    fun eachOpenKeyReachesItsHandler() {
        assertEquals(DeeplinkAction.ShopRedirect, route("""{"openKey":"2"}"""))
        assertEquals(DeeplinkAction.PlayStoreSubscriptionsRedirect, route("""{"openKey":"12"}"""))
        assertEquals(DeeplinkAction.PublicAdministrationLogin("pa-token"), route("""{"openKey":"908","authentication":"pa-token"}"""))
        assertEquals(
            DeeplinkAction.DktRedirect("idp", 7L, null),
            route("""{"openKey":"909","idp_id_token":"idp","dkt_assignment_id":7}""")
        )
        assertEquals(DeeplinkAction.NothingAction, route("""{"openKey":"0","code":"X"}"""))
    }

    @Test
    fun missingOrUnusableKeysAndParamsGiveNothing() {
        // no key, a key that is not a string, a key nobody accepts, a null payload
        assertEquals(DeeplinkAction.NothingAction, route("""{"code":"ABC"}"""))
        // The key here is the number 99, not the string "99", and the router treats it as having
        // no usable key.
        assertEquals(DeeplinkAction.NothingAction, route("""{"openKey":99,"code":"ABC"}"""))
        assertEquals(DeeplinkAction.NothingAction, route("""{"openKey":"4242"}"""))
        assertEquals(DeeplinkAction.NothingAction, route(null))
        // the handler's required field is missing
        assertEquals(DeeplinkAction.NothingAction, route("""{"openKey":"99","invitationToken":"tok"}"""))
        // Key 909 with only lesson_id lacks both fields the passing 909 case sent, idp_id_token
        // and dkt_assignment_id.
        assertEquals(DeeplinkAction.NothingAction, route("""{"openKey":"909","lesson_id":3}"""))
    }

    @Test
    fun clearingLetsTheSameLinkBeSeenAgain() {
        route("""{"openKey":"2"}""")
        router.clearDeeplinkAction()
        assertNull(router.deeplinkAction.value)
        assertEquals(DeeplinkAction.ShopRedirect, route("""{"openKey":"2"}"""))
    }
}
