/*
 * Keeps the saved values and the state number l for a suspended call into k.o. On each resume the
 * result goes into i, the highest bit of l is set, and k.o is entered again with this object so it
 * can continue from the saved state.
 */
package z0

import androidx.datastore.core.SingleProcessDataStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

// Continuation state of the suspending transform-and-write call.
@DebugMetadata(
    className = "androidx.datastore.core.SingleProcessDataStore",
    sourceFile = "SingleProcessDataStore.kt",
    lineNumbers = [402, 410],
    methodName = "transformAndWrite"
)
class t_2(
    @JvmField val k: SingleProcessDataStore<Any?>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

  @JvmField
  var c: SingleProcessDataStore<Any?>? = null

  @JvmField
  var d: Any? = null

  @JvmField
  var e: Any? = null

  @JvmField
  var i: Any? = null

  @JvmField
  var l: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.i = result
    // Sets the highest bit, for example 1 becomes 1 or Int.MIN_VALUE, before re-entering k.o.
    this.l = this.l or Integer.MIN_VALUE
    return k.o(this, null, null)
  }
}
