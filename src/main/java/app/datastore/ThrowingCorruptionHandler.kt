package app.datastore

import androidx.datastore.core.CorruptionException
import z0.a_2

class ThrowingCorruptionHandler<T: Any> : a_2<T> {
    override fun a(ex: CorruptionException): T {
       // Rethrowing means corrupt data is never replaced and the read fails.
       throw ex
    }
}
