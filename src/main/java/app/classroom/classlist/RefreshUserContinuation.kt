/*
 * Refreshes the user settings through userRepository and runs the flow through processErrors with
 * a retry that calls refreshUser again.
 */
package app.classroom.classlist

import com.belriria.student.feature.classroom.class_list.ClassroomClassListViewModelImpl
import kotlinx.coroutines.flow.collect

internal suspend fun ClassroomClassListViewModelImpl.refreshUser() {
  userRepository
      .refreshUserSettings()
      .processErrors { setRetry("refreshUser") { refreshUser() } }
      .collect()
}
