/*
 * Holds the microphone permission screen's single button and its MicrophonePermissionViewModel
 * layout variable, whose setter subclasses implement; the zero passed to the superclass means no
 * observable field slots are reserved.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.belriria.student.custom_view.button.CustomButton;
import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionViewModel;

public abstract class MicrophonePermissionBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CustomButton permissionButton;

  public MicrophonePermissionViewModel mPermissionModel;

  public MicrophonePermissionBinding(Object _bindingComponent, View _root,
      CustomButton permissionButton) {
    super(_bindingComponent, _root, 0);
    this.permissionButton = permissionButton;
  }

  public abstract void setPermissionModel(MicrophonePermissionViewModel permissionModel);
}
