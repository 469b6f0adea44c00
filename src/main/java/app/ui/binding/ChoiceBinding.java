/*
 * Declares the shared shape of a choice item binding: an anchor view plus four bindable values
 * (view model, enabled, selected, text) whose setters subclasses implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChoiceBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.view.View anchorView;
    // variables
    public app.model.ProFeatureStyle mViewModel;
    public Boolean mEnabled;
    public Boolean mSelected;
    public String mText;

    public ChoiceBinding(Object _bindingComponent, View _root, View anchorView) {
        // Passing zero as the count of locally observed fields means the base binding tracks no
        // observables at this level.
        super((DataBindingComponent)_bindingComponent, _root, 0);
        this.anchorView = anchorView;
    }

    public abstract void setSelected(Boolean Selected);
    public abstract void setViewModel(app.model.ProFeatureStyle ViewModel);
    public abstract void setEnabled(Boolean Enabled);

    public abstract void setText(String Text);
}
