/*
 * Throwable that carries only an optional message, for paging failures.
 */
package app.classroom

class PagingException(message: String?): Throwable(message)
