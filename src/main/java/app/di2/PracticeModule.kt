package app.di2

/**
 * Dependency injection module for the Practice screen.
 */
class PracticeModule
