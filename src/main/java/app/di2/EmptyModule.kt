/*
 * Declares a class with no members, so instances carry no state.
 */
package app.di2

class EmptyModule
