/*
 * Holds typed references to the blanks exercise layout: the gap text with its frame, overlay and
 * divider, the title and content containers, and the audio player and user input sub-bindings. It
 * also carries a BlanksViewModel and a LessonSharedViewModel as layout variables. Concrete
 * subclasses supply both setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.lesson2.LessonSharedViewModel;
import app.blanks.BlanksViewModel;

import com.belriria.student.feature.dashboard.learning.exercise.common.gap_in_text.GapTextView;

public abstract class BlanksBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AudioPlayerViewBinding audioPlayer;

  @NonNull
  public final FrameLayout gapFrame;

  @NonNull
  public final View gapDivider;

  @NonNull
  public final ConstraintLayout gapContainer;

  @NonNull
  public final GapTextView gapText;

  @NonNull
  public final FrameLayout gapOverlay;

  @NonNull
  public final TextView gapTitle;

  @NonNull
  public final ConstraintLayout gapContent;

  /**
   * A second included sub-binding, this one for the input area.
   */
  @NonNull
  public final UserInputBinding inputLayout;

  public BlanksViewModel viewModel;

  public LessonSharedViewModel sharedViewModel;

  public BlanksBinding(Object _bindingComponent, View _root, AudioPlayerViewBinding audioPlayer,
      FrameLayout gapFrame, View gapDivider, ConstraintLayout gapContainer, GapTextView gapText,
      FrameLayout gapOverlay, TextView gapTitle, ConstraintLayout gapContent,
      UserInputBinding inputLayout) {
    // Reserves six observable local field slots.
    super(_bindingComponent, _root, 6);
    this.audioPlayer = audioPlayer;
    this.gapFrame = gapFrame;
    this.gapDivider = gapDivider;
    this.gapContainer = gapContainer;
    this.gapText = gapText;
    this.gapOverlay = gapOverlay;
    this.gapTitle = gapTitle;
    this.gapContent = gapContent;
    this.inputLayout = inputLayout;
  }

  /**
   * Declares only the contract; subclasses decide how the view model is stored and applied.
   */
  public abstract void setViewModel(BlanksViewModel viewModel);

  public abstract void setSharedViewModel(LessonSharedViewModel sharedViewModel);
}
