package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dalsalix.DragMetaInfo;
import app.dalsalix.DalsaLixViewModel;
import app.lesson2.LessonSharedViewModel;

import com.belriria.student.feature.dashboard.learning.exercise.common.gap_in_text.GapTextView;

import me.didik.component.StickyNestedScrollView;

/**
 * Arguments are positional. frameOne and frameTwo, or dividerTop and dividerBottom, share a type,
 * so swapping them compiles but wires the wrong view.
 */
public abstract class ExerciseBindingBase extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AudioPlayerViewBinding toolbar;
    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final StickyNestedScrollView scrollView;
    @NonNull
    public final GapTextView gapText;
    @NonNull
    public final FrameLayout frameTwo;
    @NonNull
    public final VideoPlayerBinding footer;
    /**
     * items, exercise and lesson each have their own abstract setter. Subclasses decide how each
     * one is applied.
     */
    public kotlinx.coroutines.flow.StateFlow<DragMetaInfo> items;
    public DalsaLixViewModel exercise;
    public LessonSharedViewModel lesson;

    public ExerciseBindingBase(Object bindingComponent, View root, CoordinatorLayout coordinator, RecyclerView recyclerView, ConstraintLayout container, AudioPlayerViewBinding toolbar, FrameLayout frameOne, View dividerTop, TextView titleView, View dividerBottom, StickyNestedScrollView scrollView, GapTextView gapText, FrameLayout frameTwo, VideoPlayerBinding footer) {
        super(8, root, bindingComponent);
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.container = container;
        this.toolbar = toolbar;
        this.frameOne = frameOne;
        this.dividerTop = dividerTop;
        this.titleView = titleView;
        this.dividerBottom = dividerBottom;
        this.scrollView = scrollView;
        this.gapText = gapText;
        this.frameTwo = frameTwo;
        this.footer = footer;
    }

    public abstract void setItems(kotlinx.coroutines.flow.StateFlow<DragMetaInfo> items);

    public abstract void setLesson(LessonSharedViewModel vm);

    public abstract void setExercise(DalsaLixViewModel vm);
}
