/*
 * Runs the function d on the value e as a suspending step. State c is 0 before the call and 1
 * afterwards, so a resume after d suspends returns the value it was resumed with. invoke builds a
 * fresh copy through create and starts it with Unit.
 */
package z0

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    className = "androidx.datastore.core.SingleProcessDataStore\$transformAndWrite\$newData\$1",
    sourceFile = "SingleProcessDataStore.kt",
    lineNumbers = [402],
    methodName = "invokeSuspend"
)
class u_2(
    @JvmField val d: kotlin.jvm.functions.Function2<Any?, Continuation<Any?>, Any?>,
    @JvmField val e: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

  @JvmField
  var c = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    when (c) {
      0 -> {
        result.getOrThrow()
        // c becomes 1 before d runs, so a later resume takes the branch for state 1.
        c = 1
        var result = d.invoke(e, this)
        // Either d's direct result or the suspension marker is returned to the caller.
        if (result != suspended) {
          return result
        }
        return suspended
      }

      1 -> {
        // Returns the resumed value or rethrows its failure.
        return result.getOrThrow()
      }

      else -> {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
    }
  }

  public override fun invoke(value: Any?, value1: Any?): Any? {
    // The first argument must be a CoroutineScope; it is not kept, and the copy shares only d and
    // e.
    return (create(value as CoroutineScope, value1 as Continuation<Any?>) as u_2).invokeSuspend(Result.success(Unit))
  }

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return u_2(d, e, completion as Continuation<Any?>)
  }
}
