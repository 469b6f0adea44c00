/*
 * Marks the full-screen blocker's view model as an ErrorAwareViewModel, adding no members of its
 * own.
 */
package fullscreenblocker

import app.base.ErrorAwareViewModel

interface FullScreenBlockerViewModel : ErrorAwareViewModel
