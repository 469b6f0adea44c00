package app.datastore

import androidx.datastore.core.CorruptionException
import z0.a_2

class ProduceNewDataHandler<T: Any>(
    private val produceNewData: (ex: CorruptionException) -> T
) : a_2<T> {
    /**
     * Whatever the lambda returns is used in place of the corrupt data.
     */
    override fun a(ex: CorruptionException): T = produceNewData(ex)
}
