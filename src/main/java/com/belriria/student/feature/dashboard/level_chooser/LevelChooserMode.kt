/*
 * This Parcelable mode is passed as a navigation argument. SelectLevel carries the previous
 * level's name details, and ChangeLevel carries whether a default level must be set.
 */
package com.belriria.student.feature.dashboard.level_chooser

import android.os.Parcelable
import com.belriria.student.model.user.LevelNameDetails
import kotlinx.parcelize.Parcelize

sealed class LevelChooserMode : Parcelable {

    @Parcelize
    data class SelectLevel(val previousLevelNameDetails: LevelNameDetails) : LevelChooserMode()

    @Parcelize
    data class ChangeLevel(val isSetDefaultLevelNeeded: Boolean) : LevelChooserMode()
}
