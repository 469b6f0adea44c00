package app.di2

/**
 * Dependency injection module for ChoiceFragment.
 */
class ChoiceModule
