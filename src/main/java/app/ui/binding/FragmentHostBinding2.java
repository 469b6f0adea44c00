/*
 * Abstract binding base holding a single FragmentContainerView, with a local field count of 0 and
 * no view-model slot or binding logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding2
        extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentHostBinding2(Object obj, View view, FragmentContainerView fragmentContainer) {
        super(obj, view, 0);
        this.fragmentContainer = fragmentContainer;
    }
}
