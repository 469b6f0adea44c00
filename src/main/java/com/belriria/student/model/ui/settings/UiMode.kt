/*
 * Three constants, one per day/night choice, with no data attached.
 */
package com.belriria.student.model.ui.settings

/**
 * The day/night setting the user picks; each maps to one AppCompatDelegate night mode.
 */
enum class UiMode {
    FOLLOW_SYSTEM_DEFAULT,
    LIGHT,
    DARK
}
