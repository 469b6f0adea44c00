/*
 * Holds a RecyclerView and its ConstraintLayout root for a transcript screen, with no model and no
 * observed fields; callers reach both views through public final fields set once in the
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentLessonTranscriptBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentLessonTranscriptBinding(Object _bindingComponent, View _root,
                                              RecyclerView recyclerView,
                                              ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

}
