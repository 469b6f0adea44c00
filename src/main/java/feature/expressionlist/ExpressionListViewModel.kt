/*
 * Marks the expression list view model as error-aware and adds no members.
 */
package feature.expressionlist

import app.base.ErrorAwareViewModel

interface ExpressionListViewModel: ErrorAwareViewModel
