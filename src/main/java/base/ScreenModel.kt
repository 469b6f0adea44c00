package base

import app.base.ErrorAwareViewModel

/**
 * The view model a screen hands to its base fragment for error handling.
 */
typealias ScreenModel = ErrorAwareViewModel
