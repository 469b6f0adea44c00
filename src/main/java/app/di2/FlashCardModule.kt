package app.di2

/**
 * Dependency injection module for the FlashCard screen.
 */
class FlashCardModule
