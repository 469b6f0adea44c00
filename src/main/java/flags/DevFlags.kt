package flags

import app.locale.AppLocaleController

/**
 * Developer switches of the debug screen; its injector fills them from the app's locale controller.
 */
typealias DevFlags = AppLocaleController
