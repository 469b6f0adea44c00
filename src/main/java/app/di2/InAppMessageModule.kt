package app.di2

/**
 * Dependency injection module for the in-app message screen.
 */
class InAppMessageModule
