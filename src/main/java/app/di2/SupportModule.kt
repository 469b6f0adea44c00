/*
 * Declares an empty class with no members, state or behavior at all.
 */
package app.di2

class SupportModule {
}
