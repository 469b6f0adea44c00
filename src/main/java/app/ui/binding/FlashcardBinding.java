/*
 * Holds typed references to a flashcard screen's views, including a header sub-binding, a card
 * container, a Lottie animation and a counter. It also carries two layout variables, a
 * PronunciationViewModel and a LessonSharedViewModel, and concrete subclasses implement the
 * setters that fill them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import pronunciation.PronunciationViewModel;
import app.lesson2.LessonSharedViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.belriria.student.custom_view.button.CustomButton;
import com.belriria.student.util.view.FlashcardContainer;

public abstract class FlashcardBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CustomButton flashcardButton;

  /**
   * A ConstraintLayout Layer helper, which groups the views it references so they can be
   * transformed together.
   */
  @NonNull
  public final Layer flashcardLayer;

  @NonNull
  public final ConstraintLayout flashcardRoot;

  /**
   * The included layout's binding, so the header's views are reached through it.
   */
  @NonNull
  public final LessonSummaryBinding flashcardHeader;

  @NonNull
  public final FlashcardContainer flashcardContainer;

  @NonNull
  public final TextView flashcardText;

  @NonNull
  public final LottieAnimationView flashcardAnimation;

  @NonNull
  public final ImageButton flashcardClose;

  @NonNull
  public final View flashcardDivider;

  @NonNull
  public final TextView flashcardCounter;

  public PronunciationViewModel mFlashcardState;

  public LessonSharedViewModel mFlashcardChat;

  public FlashcardBinding(Object _bindingComponent, View _root, CustomButton flashcardButton,
      Layer flashcardLayer, ConstraintLayout flashcardRoot, LessonSummaryBinding flashcardHeader,
      FlashcardContainer flashcardContainer, TextView flashcardText,
      LottieAnimationView flashcardAnimation, ImageButton flashcardClose, View flashcardDivider,
      TextView flashcardCounter) {
    // Reserves six observable local field slots.
    super(_bindingComponent, _root, 6);
    this.flashcardButton = flashcardButton;
    this.flashcardLayer = flashcardLayer;
    this.flashcardRoot = flashcardRoot;
    this.flashcardHeader = flashcardHeader;
    this.flashcardContainer = flashcardContainer;
    this.flashcardText = flashcardText;
    this.flashcardAnimation = flashcardAnimation;
    this.flashcardClose = flashcardClose;
    this.flashcardDivider = flashcardDivider;
    this.flashcardCounter = flashcardCounter;
  }

  /**
   * Subclasses assign the PronunciationViewModel layout variable; the base class declares only the
   * contract.
   */
  public abstract void setFlashcardState(PronunciationViewModel flashcardState);

  public abstract void setFlashcardChat(LessonSharedViewModel flashcardChat);
}
