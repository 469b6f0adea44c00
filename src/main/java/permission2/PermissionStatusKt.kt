/*
 * Matches only plain DENIED, so DENIED_PERMANENTLY is not counted.
 */
package permission2

val RequestStatus.isDenied: Boolean
    get() = this == RequestStatus.DENIED
