package app.di2

/**
 * Dependency injection module for the FlashCardBottomSheet screen.
 */
class FlashCardBottomSheetModule
