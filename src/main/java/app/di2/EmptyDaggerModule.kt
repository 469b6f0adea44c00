/*
 * Declares no members, so an instance carries no state or configuration.
 */
package app.di2

class EmptyDaggerModule {
}
