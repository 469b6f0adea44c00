/*
 * Maps every CorruptionException to the same fresh Data(true, 1), ignoring the exception's
 * details.
 */
package app.di2

import androidx.datastore.core.CorruptionException
import preferences.Data

class DataStoreCorruptionHandler(arity: Int) : kotlin.jvm.internal.Lambda<Data>(arity), Function1<CorruptionException, Data> {

   override fun invoke(it: CorruptionException): Data {
      return Data(true, 1)
   }

   companion object {
      /**
       * One shared instance; arity 1 matches the single CorruptionException parameter.
       */
      @JvmField
      val INSTANCE = DataStoreCorruptionHandler(1)
   }
}
