package app.di2

/**
 * Dependency injection module for the FlashCardsPager screen.
 */
class FlashCardsPagerModule
