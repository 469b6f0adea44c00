/*
 * Declares an empty class; it carries no fields, methods or bindings.
 */
package app.di2

class ConsentModeSettingsModule {
}
