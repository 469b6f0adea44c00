package viewmodel.scoped

import app.base.ErrorAwareViewModel

/**
 * Marks a component as an ErrorAwareViewModel without adding members of its own.
 */
interface ScopedComponent : ErrorAwareViewModel
