package app.di2

/**
 * Dependency injection module for the ExpressionList screen.
 */
class ExpressionListModule
