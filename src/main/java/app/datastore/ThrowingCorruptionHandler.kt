/*
 * Rethrows each corruption exception unchanged, so corruption reaches the caller instead of being
 * replaced.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class ThrowingCorruptionHandler<T: Any> : CorruptionHandler<T> {
    override fun a(ex: CorruptionException): T {
       throw ex
    }
}
