/*
 * Replaces corrupted data with whatever the supplied function builds from the corruption
 * exception.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class ProduceNewDataHandler<T: Any>(
    private val produceNewData: (ex: CorruptionException) -> T
) : CorruptionHandler<T> {
    override fun a(ex: CorruptionException): T = produceNewData(ex)
}
