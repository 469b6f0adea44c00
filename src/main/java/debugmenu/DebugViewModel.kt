package debugmenu

import viewmodel.scoped.ScopedComponent

/**
 * The debug screen's view model: its injector hands it the scoped view model of the activity.
 */
typealias DebugViewModel = ScopedComponent
