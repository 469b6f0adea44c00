/*
 * Declares the abstract binding for a layout with one content TextView and an OnboardingItem view
 * model field; the 0 passed to super means no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import feature.onboarding.items.OnboardingItem;

public abstract class ItemTextBinding extends ViewDataBinding  {

    @NonNull
    public final TextView contentTextView;
    public OnboardingItem viewModel;

    public ItemTextBinding(Object _bindingComponent, View _root, TextView contentTextView) {
        super(_bindingComponent, _root, 0);
        this.contentTextView = contentTextView;
    }

}
