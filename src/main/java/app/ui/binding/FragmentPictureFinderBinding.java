/*
 * Abstract binding base for the picture finder layout. It stores the six views handed over by the
 * subclass and two model fields that the subclass setters fill. The subclass reads pictureItem
 * when it binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.lesson2.LessonSharedViewModel;
import app.picturefinder.PictureFinderViewModel;
import com.belriria.student.feature.dashboard.learning.exercise.picture_finder.PictureFinderOverlay;

/**
 * Base for the picture finder screen, bound to both the shared lesson model and its own item
 * model, with three observable local fields.
 */
public abstract class FragmentPictureFinderBinding extends androidx.databinding.ViewDataBinding {
    public FragmentPictureFinderBinding(Object _bindingComponent, View _root
            , ConstraintLayout root, ImageWithShimmerBinding toolbar,
                                   TextView hintText, TextView scoreText, ConstraintLayout panel,
                                   PictureFinderOverlay overlay) {
        // The 3 reserves local-field slots 0 to 2 for the observables the subclass registers.
        super(_bindingComponent, _root, 3);
        this.root = root;
        // toolbar is the binding of an included layout rather than a view, so it carries its own
        // views and pending state.
        this.toolbar = toolbar;
        this.hintText = hintText;
        this.scoreText = scoreText;
        this.panel = panel;
        this.overlay = overlay;
    }
    /**
     * Both setters must be called before binding runs, since the concrete class reads state and
     * pictureItem together.
     */
    public abstract void setState(LessonSharedViewModel state);
    public abstract void setPictureItem(PictureFinderViewModel pictureItem);
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageWithShimmerBinding toolbar;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final ConstraintLayout panel;
    @NonNull
    public final PictureFinderOverlay overlay;
    /**
     * Both fields start null and are assigned only by the subclass setters; nothing in this class
     * reads them.
     */
    public LessonSharedViewModel state;
    public PictureFinderViewModel pictureItem;

}
