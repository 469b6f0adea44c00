package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belriria.student.util.view.FlashcardContainer;

import imagedescriptor.ImageDescriptorViewModel;
import app.lesson2.LessonSharedViewModel;

/**
 * Flashcard screen with an included FlashcardBinding toolbar. It is bound to two variables, a
 * shared review view model and a flashcard view model.
 */
public abstract class FlashcardScreenBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FlashcardBinding toolbar;

    @NonNull
    public final FlashcardContainer flashcardContainer;

    @NonNull
    public final TextView titleText;

    public LessonSharedViewModel mReviewViewModel;

    public ImageDescriptorViewModel mFlashcardViewModel;

    /**
     * toolbar is an included binding rather than a view, which is why its type differs from the
     * views around it.
     */
    public FlashcardScreenBinding(Object _bindingComponent, View _root,
                                     RecyclerView recyclerView,
                                     View divider,
                                     ConstraintLayout rootLayout,
                                     FlashcardBinding toolbar,
                                     FlashcardContainer flashcardContainer,
                                     TextView titleText) {
        // Reserves four local fields.
        super(4, _root, _bindingComponent);
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.flashcardContainer = flashcardContainer;
        this.titleText = titleText;
    }

    public abstract void setReviewViewModel(LessonSharedViewModel viewModel);

    public abstract void setFlashcardViewModel(ImageDescriptorViewModel viewModel);

}
