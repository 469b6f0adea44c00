/*
 * Declares a flashcard screen: a NestedScrollView, a lesson-summary header and a
 * dropdown-notification toolbar container, bound to a FlashCardViewModel through the subclass's
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import flashcard.FlashCardViewModel;

public abstract class ScrollHeaderBaseBinding extends ViewDataBinding {

    @NonNull
    public final LessonSummaryBinding header;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final DropdownNotificationHudBinding toolbarContainer;

    /**
     * Holds the model last passed to setViewModel; null before the first call.
     */
    public FlashCardViewModel mViewModel;

    public ScrollHeaderBaseBinding(Object _bindingComponent, View _root,
        LessonSummaryBinding header, ConstraintLayout rootView, NestedScrollView scroll,
        DropdownNotificationHudBinding toolbarContainer) {
        // Reserves 4 observable-field listener slots for the flashcard model's observed values.
        super(_bindingComponent, _root, 4);
        this.header = header;
        this.rootView = rootView;
        this.scroll = scroll;
        this.toolbarContainer = toolbarContainer;
    }

    /**
     * Subclasses store the model and schedule a rebind.
     */
    public abstract void setViewModel(FlashCardViewModel ViewModel);
}
