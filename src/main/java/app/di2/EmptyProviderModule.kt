/*
 * Declares an empty class with no members or behaviour of its own.
 */
package app.di2

class EmptyProviderModule
