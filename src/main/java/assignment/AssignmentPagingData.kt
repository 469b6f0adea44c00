/*
 * Holds one page of assignments with its total, limit and page number, and exposes them through
 * the PagingInfo page properties.
 */
package assignment

import app.classroom.PagingInfo

data class AssignmentPagingData(override val items: List<Assignment>, val total: Int,
                                val limit: Int, val page: Int) : PagingInfo<Assignment> {
    override val pageSize: Int get() = total
    override val pageCount: Int get() = limit
    override val currentPage: Int get() = page
}
