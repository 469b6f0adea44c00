package keyboard

/**
 * Shows and hides the soft keyboard for a screen's text input; the app's keyboard controller
 * under the name the chatbot screen injects it by.
 */
typealias KeyboardHelper = ui.keyboard.KeyboardController
