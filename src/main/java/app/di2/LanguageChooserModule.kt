package app.di2

/**
 * Dependency injection module for the language chooser screen.
 */
class LanguageChooserModule
