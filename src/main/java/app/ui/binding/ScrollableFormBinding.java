/*
 * Abstract binding base for a scrolling study-plan form. A header, five ImageTitleBinding fields,
 * a spinner field and a loading button are nested bindings. They are held as final fields together
 * with the container, card and scroll views. A StudyPlanViewModel comes in through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.studyplan.StudyPlanViewModel;

import com.google.android.material.card.MaterialCardView;

public abstract class ScrollableFormBinding
        extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageTitleBinding fifthField;
    @NonNull
    public final ImageTitleBinding firstField;
    @NonNull
    public final ImageTitleBinding fourthField;
    @NonNull
    public final LottieTextBinding loadingButton;
    @NonNull
    public final ShapeableImageBaseBinding headerView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ImageTextBinding spinnerField;
    @NonNull
    public final ImageTitleBinding thirdField;
    @NonNull
    public final ImageTitleBinding secondField;
    public StudyPlanViewModel viewModel;

    /**
     * The arguments come in a different order from the field declarations: header, container,
     * card, first and second field, spinner, third and fourth field, scroll view, button, and last
     * the fifth field.
     */
    public ScrollableFormBinding(Object obj, View view, ShapeableImageBaseBinding headerView, ConstraintLayout containerLayout, MaterialCardView cardView, ImageTitleBinding firstField, ImageTitleBinding secondField, ImageTextBinding spinnerField, ImageTitleBinding thirdField, ImageTitleBinding fourthField, ScrollView scrollView, LottieTextBinding loadingButton, ImageTitleBinding fifthField) {
        // 11 is passed as the first argument to ViewDataBinding.
        super(obj, view, 11);
        this.headerView = headerView;
        this.containerLayout = containerLayout;
        this.cardView = cardView;
        this.firstField = firstField;
        this.secondField = secondField;
        this.spinnerField = spinnerField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        this.scrollView = scrollView;
        this.loadingButton = loadingButton;
        this.fifthField = fifthField;
    }

    public abstract void setViewModel(StudyPlanViewModel viewModel);
}
