package app.di2

/**
 * Dependency injection module for SalesFragment.
 */
class SalesModule
