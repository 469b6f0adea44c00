/*
 * Contract for one loaded page: its size, position, total pages and items.
 */
package app.classroom

interface PagingInfo<T> {
    val pageSize: Int
    val pageCount: Int
    val currentPage: Int
    val items: List<T>
}
