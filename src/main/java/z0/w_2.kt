/*
 * Single shared instance of v_2 with type argument Any?.
 */
package z0

object w_2 : v_2<Any?>()
