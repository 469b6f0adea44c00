/*
 * Declares a debug lesson list layout's list and button, with a DebugLessonsView slot that is set
 * through the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belriria.student.custom_view.button.CustomButton;

import app.factory.debug.DebugLessonsView;

public abstract class RecyclerButtonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CustomButton button;

  public DebugLessonsView viewModel;

  public RecyclerButtonBinding(Object _bindingComponent, View _root, RecyclerView list,
      CustomButton button) {
    // Reserves one local observable field slot for the concrete binding.
    super(_bindingComponent, _root, 1);
    this.list = list;
    this.button = button;
  }

  public abstract void setViewModel(DebugLessonsView viewModel);
}
