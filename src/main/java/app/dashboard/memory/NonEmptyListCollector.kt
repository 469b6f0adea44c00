/*
 * Forwards each emitted list downstream only when it is non-empty, and drops empty lists.
 */
package app.dashboard.memory

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListCollector<T>(
  private val downstream: FlowCollector<List<T>>
) : FlowCollector<List<T>> {

  override suspend fun emit(value: List<T>) {
    if (value.isNotEmpty()) {
      downstream.emit(value)
    }
  }
}
