/*
 * Turns referring parameters into a deeplink action, for handlers that accept a given type code.
 */
package deeplink

import com.belriria.student.feature.deeplink.model.DeeplinkAction
import org.json.JSONObject

interface DeeplinkHandler {
    fun handle(referringParams: JSONObject): DeeplinkAction

    fun accepts(type: Int): Boolean
}
