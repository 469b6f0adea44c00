package app.di2

/**
 * Dependency injection module for the ExpressionItem screen.
 */
class ExpressionItemModule
