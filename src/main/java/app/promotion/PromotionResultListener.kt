/*
 * Passes the PROMOTION_CODE string from a fragment result to onCodeReceived, and does nothing when
 * the bundle has no such string.
 */
package app.promotion

import android.os.Bundle

internal class PromotionResultListener(private val onCodeReceived: (String) -> Unit) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        result.getString("PROMOTION_CODE")?.let { code -> onCodeReceived.invoke(code) }
    }
}
