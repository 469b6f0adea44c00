/*
 * Forwards a Pair downstream only when both components are non-null, and drops any pair with a
 * null component.
 */
package app.dashboard.memory

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

class PairNonNullCollector(
  private val downstream: FlowCollector<Pair<*, *>>
) : FlowCollector<Pair<*, *>> {

  override suspend fun emit(value: Pair<*, *>) {
    if (value.first != null && value.second != null) {
      downstream.emit(value)
    }
  }
}
