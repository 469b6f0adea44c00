/*
 * Declares the view references and binding variables of a fill-the-gap exercise layout for Android
 * data binding. The constructor receives every view from a concrete subclass and keeps each one in
 * a final field. Three variables are left to abstract setters implemented by that subclass: a drag
 * metadata StateFlow, the exercise view model and the lesson-wide shared view model. Nested
 * layouts, the audio player and the video player, come in as their own binding objects rather than
 * plain views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fillthegap.DragMetaInfo;
import app.fillthegap.FillTheGapViewModel;
import app.lesson2.LessonSharedViewModel;

import com.belriria.student.feature.dashboard.learning.exercise.common.gap_in_text.GapTextView;

import androidx.core.widget.NestedScrollView;

public abstract class ExerciseBindingBase extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout feedbackContainer;
    @NonNull
    public final RecyclerView answersRecyclerView;
    @NonNull
    public final ConstraintLayout bottomSheet;
    /**
     * audioPlayer and youTube are bindings of included layouts, so their views are reached through
     * those objects, while audioContainer and videoContainer are plain FrameLayouts of this
     * layout.
     */
    @NonNull
    public final AudioPlayerViewBinding audioPlayer;
    @NonNull
    public final FrameLayout audioContainer;
    @NonNull
    public final View bottomSheetOverlay;
    @NonNull
    public final TextView instruction;
    @NonNull
    public final View dragMetaView;
    @NonNull
    public final NestedScrollView contentPaddingView;
    @NonNull
    public final GapTextView exerciseTextView;
    @NonNull
    public final FrameLayout videoContainer;
    @NonNull
    public final VideoPlayerBinding youTube;
    /**
     * A StateFlow always holds a current value, so the drag metadata can be read at bind time
     * without waiting for an emission.
     */
    public kotlinx.coroutines.flow.StateFlow<DragMetaInfo> dragMetaInfo;
    public FillTheGapViewModel viewModel;
    public LessonSharedViewModel sharedViewModel;

    public ExerciseBindingBase(Object bindingComponent, View root, CoordinatorLayout feedbackContainer, RecyclerView answersRecyclerView, ConstraintLayout bottomSheet, AudioPlayerViewBinding audioPlayer, FrameLayout audioContainer, View bottomSheetOverlay, TextView instruction, View dragMetaView, NestedScrollView contentPaddingView, GapTextView exerciseTextView, FrameLayout videoContainer, VideoPlayerBinding youTube) {
        // Eight is the number of observed local fields the superclass tracks for this layout; the
        // superclass sizes its table of field listeners by this count.
        super(bindingComponent, root, 8);
        this.feedbackContainer = feedbackContainer;
        this.answersRecyclerView = answersRecyclerView;
        this.bottomSheet = bottomSheet;
        this.audioPlayer = audioPlayer;
        this.audioContainer = audioContainer;
        this.bottomSheetOverlay = bottomSheetOverlay;
        this.instruction = instruction;
        this.dragMetaView = dragMetaView;
        this.contentPaddingView = contentPaddingView;
        this.exerciseTextView = exerciseTextView;
        this.videoContainer = videoContainer;
        this.youTube = youTube;
    }

    public abstract void setDragMetaInfo(kotlinx.coroutines.flow.StateFlow<DragMetaInfo> dragMetaInfo);

    public abstract void setSharedViewModel(LessonSharedViewModel vm);

    public abstract void setViewModel(FillTheGapViewModel vm);
}
