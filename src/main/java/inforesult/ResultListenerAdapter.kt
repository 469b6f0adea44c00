/*
 * Adapts a typed callback to the (requestKey, bundle) function shape that a fragment result
 * listener expects; the request key is ignored.
 */
package inforesult

import android.os.Bundle
import android.os.Parcelable

/**
 * Fragment result listener for the info screen: hands the info type it sends back under
 * "INFO_TYPE" to [onResult]. A missing value is dropped.
 */
class ResultListenerAdapter<T : Parcelable>(
    private val onResult: (T) -> Unit
) : (String, Bundle) -> Unit {

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun invoke(requestKey: String, bundle: Bundle) {
        (bundle.getParcelable<Parcelable>("INFO_TYPE") as? T)?.let(onResult)
    }
}
