/*
 * Abstract loading-screen binding with no view fields, which only forwards its constructor
 * arguments.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentLessonLoadingBinding extends ViewDataBinding {

    public FragmentLessonLoadingBinding(int _localFieldCount, View _root,
        Object _bindingComponent) {
        // The field count comes first in this constructor but is passed last to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
