/*
 * Exposes the views of a flashcard screen: an answers list and grid, a content layout, a nested
 * LessonSummaryBinding, a flashcard container and a title. It holds two models, a
 * LessonSharedViewModel and an ImageDescriptorViewModel, and each is set through its own abstract
 * setter that subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belriria.student.util.view.FlashcardContainer;

import imagedescriptor.ImageDescriptorViewModel;
import app.lesson2.LessonSharedViewModel;

public abstract class FlashcardScreenBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView answersRecyclerView;

    @NonNull
    public final View answersGrid;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Binding of an included layout rather than a plain view, so its own views are reached through
     * it.
     */
    @NonNull
    public final LessonSummaryBinding content;

    @NonNull
    public final FlashcardContainer flashcardContainer;

    @NonNull
    public final TextView titleText;

    public LessonSharedViewModel sharedViewModel;

    public ImageDescriptorViewModel viewModel;

    public FlashcardScreenBinding(Object _bindingComponent, View _root,
                                     RecyclerView answersRecyclerView,
                                     View answersGrid,
                                     ConstraintLayout contentLayout,
                                     LessonSummaryBinding content,
                                     FlashcardContainer flashcardContainer,
                                     TextView titleText) {
        // Reserves four observed fields in the superclass, so subclasses may register up to four
        // observable values for change tracking.
        super(_bindingComponent, _root, 4);
        this.answersRecyclerView = answersRecyclerView;
        this.answersGrid = answersGrid;
        this.contentLayout = contentLayout;
        this.content = content;
        this.flashcardContainer = flashcardContainer;
        this.titleText = titleText;
    }

    public abstract void setSharedViewModel(LessonSharedViewModel viewModel);

    public abstract void setViewModel(ImageDescriptorViewModel viewModel);

}
