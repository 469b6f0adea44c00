/*
 * Holds the menu RecyclerView as a final field set once in the constructor. With zero observed
 * fields, no data change here triggers a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes only the menu RecyclerView and declares no variable, so no view model is bound here.
 */
public abstract class LessonMenuBinding
        extends ViewDataBinding {
    @NonNull
    public final RecyclerView menuList;

    public LessonMenuBinding(Object obj, View view, RecyclerView menuList) {
        super(obj, view, 0);
        this.menuList = menuList;
    }
}
