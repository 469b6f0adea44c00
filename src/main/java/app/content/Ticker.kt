/*
 * Contract for a flow that signals each tick with a Unit value.
 */
package app.content

import kotlinx.coroutines.flow.Flow

interface Ticker {
    val tickerFlow: Flow<Unit>
}
