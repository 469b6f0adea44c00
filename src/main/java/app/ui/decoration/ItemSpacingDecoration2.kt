package app.ui.decoration

import decoration.ItemSpacingDecoration

/**
 * The list spacing decoration under the name the onboarding, blanks, classroom and login lists
 * use; see ItemSpacingDecoration for [orientation] and [spacingDp].
 */
typealias ItemSpacingDecoration2 = ItemSpacingDecoration
