/*
 * Contract for a source that loads pages as a flow, given PagingParams.
 */
package app.classroom

import kotlinx.coroutines.flow.Flow

interface PagingSource<T> {
    suspend fun load(params: PagingParams): Flow<PagingInfo<*>>
}
