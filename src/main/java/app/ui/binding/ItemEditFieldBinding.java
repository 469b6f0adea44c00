/*
 * Abstract binding for a text input item made of a caption, an EditText and a counter view. It
 * declares eight variables: title, label, placeholder, error, success, required, max length and
 * input type, and a subclass implements their setters. The constructor stores the three views, and
 * the 0 passed to super reserves no observable field slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEditFieldBinding extends ViewDataBinding {
    @NonNull
    public final TextView captionView;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView counterView;

    public String placeholder;
    public String title;
    /**
     * These are boxed types, so they can hold null as well as a number or a flag.
     */
    public Integer maxLength;
    public String success;
    public String label;
    public String error;
    public Boolean required;
    public Integer inputType;

    public ItemEditFieldBinding(Object bindingComponent, View root, TextView captionView, EditText inputField, TextView counterView) {
        super(bindingComponent, root, 0);
        this.captionView = captionView;
        this.inputField = inputField;
        this.counterView = counterView;
    }

    public abstract void setTitle(String title);
    public abstract void setRequired(Boolean required);
    public abstract void setPlaceholder(String placeholder);
    public abstract void setSuccess(String success);
    public abstract void setMaxLength(Integer maxLength);
    public abstract void setInputType(Integer inputType);
    public abstract void setLabel(String label);
    public abstract void setError(String error);
}
