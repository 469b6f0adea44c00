/*
 * Declares the fields of an exercise layout: a list, a bottom background, two texts, a frame and
 * an included video player binding, plus two view models set separately. Three observable slots
 * are reserved, and FragmentYoutubeChooserBinding handles slots 0, 1 and 2 as the current-exercise
 * flow, the player binding and the data-state flow.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.factory.exercise.YouTubeChooserViewModel;
import app.lesson2.LessonSharedViewModel;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout solvingFieldContainer;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View bottomBackground;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final VideoPlayerBinding youtubePlayerBinding;

    /**
     * Supplies the data-state flow; while it is null, a null result reaches the background.
     */
    public LessonSharedViewModel mDataViewModel;

    /**
     * Supplies the current-exercise flow whose value fills both texts.
     */
    public YouTubeChooserViewModel mStateViewModel;

    public RecyclerTextBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, View bottomBackground, TextView titleView, TextView subtitleView, FrameLayout solvingFieldContainer, VideoPlayerBinding youtubePlayerBinding) {
        super(_bindingComponent, _root, 3);
        this.recyclerView = recyclerView;
        this.bottomBackground = bottomBackground;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.solvingFieldContainer = solvingFieldContainer;
        this.youtubePlayerBinding = youtubePlayerBinding;
    }

    public abstract void setDataViewModel(LessonSharedViewModel viewModel);

    public abstract void setStateViewModel(YouTubeChooserViewModel viewModel);
}
