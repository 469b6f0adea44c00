/*
 * Two static setters write the fragment's own view model and the shared ClassroomViewModel
 * directly into its fields; the class cannot be instantiated.
 */
package com.belriria.student.feature.classroom.leave;

import app.classroom.leave.ClassroomMenuLeaveView;
import classroom.parent.ClassroomViewModel;

/**
 * Field injection of ClassroomMenuLeaveFragment (the form dagger-compiler generates): its own view
 * model and the classroom activity's shared one.
 */
public final class ClassroomMenuLeaveFragment_MembersInjector {
  private ClassroomMenuLeaveFragment_MembersInjector() {
  }

  public static void injectViewModel(ClassroomMenuLeaveFragment instance, ClassroomMenuLeaveView viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * The shared view model is stored in the field named sharedViewModel.
   */
  public static void injectActivityViewModel(ClassroomMenuLeaveFragment instance, ClassroomViewModel sharedViewModel) {
    instance.sharedViewModel = sharedViewModel;
  }
}
