/*
 * A student represented only by a full name string.
 */
package assignment

data class Student(val fullName: String)
