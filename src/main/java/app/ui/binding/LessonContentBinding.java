package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lessoncontent.LessonContentView;

import com.belriria.student.custom_view.button.CustomButton;

/**
 * Holds the views of the lesson content layout. Every field is set once in the constructor and
 * marked non-null, so a subclass must supply every view.
 */
public abstract class LessonContentBinding extends ViewDataBinding {

    @NonNull
    public final MotionLayout motionRoot;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final CustomButton actionButton;

    @NonNull
    public final AudioPlayerViewBinding headerBinding;

    @NonNull
    public final ConstraintLayout bottomPanel;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView counterView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final VideoPlayerBinding footerBinding;

    public LessonContentView mViewModel;

    /**
     * Parameter order differs from field declaration order; a subclass passes views by position,
     * so it must follow this order exactly.
     */
    public LessonContentBinding(Object _bindingComponent, View _root, TextView titleView, AudioPlayerViewBinding headerBinding, FrameLayout contentFrame, ConstraintLayout rootLayout, RecyclerView itemList, TextView subtitleView, MotionLayout motionRoot, CustomButton actionButton, ConstraintLayout bottomPanel, TextView counterView, FrameLayout overlayFrame, VideoPlayerBinding footerBinding) {
        // 6 is the local field count: observed values registered by a subclass must use ids 0 to
        // 5.
        super(6, _root, _bindingComponent);
        this.titleView = titleView;
        this.headerBinding = headerBinding;
        this.contentFrame = contentFrame;
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.subtitleView = subtitleView;
        this.motionRoot = motionRoot;
        this.actionButton = actionButton;
        this.bottomPanel = bottomPanel;
        this.counterView = counterView;
        this.overlayFrame = overlayFrame;
        this.footerBinding = footerBinding;
    }

    public LessonContentView getViewModel() { return mViewModel; }

    public abstract void setViewModel(LessonContentView viewModel);
}
