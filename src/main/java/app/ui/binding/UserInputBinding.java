/*
 * Abstract holder for the input bar's eight views, kept as final fields set once in the
 * constructor. It also holds the nullable TextInputViewModel that a subclass's setViewModel stores
 * and binds into those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.imeaction.TextInputViewModel;

/** Views and variable of the user input bar (layout user_input_view). */
public abstract class UserInputBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final ImageButton attachButton;
    @NonNull
    public final View recordButtonPulseBackground;
    @NonNull
    public final ImageButton sendButton;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final LinearLayout actionBar;
    @NonNull
    public final RecyclerView specialCharacters;
    @NonNull
    public final EditText textInput;
    /**
     * Null until setViewModel stores a model. It can become null again, because the setter accepts
     * null.
     */
    @Nullable
    public TextInputViewModel viewModel;

    protected UserInputBinding(Object bindingComponent, View root, FrameLayout rootFrame,
            ImageButton attachButton, View recordButtonPulseBackground, ImageButton sendButton, ImageView avatarView,
            LinearLayout actionBar, RecyclerView specialCharacters, EditText textInput) {
        // Reserves five observed local fields, which a subclass fills when it registers
        // observables from the view model.
        super(bindingComponent, root, 5);
        this.rootFrame = rootFrame;
        this.attachButton = attachButton;
        this.recordButtonPulseBackground = recordButtonPulseBackground;
        this.sendButton = sendButton;
        this.avatarView = avatarView;
        this.actionBar = actionBar;
        this.specialCharacters = specialCharacters;
        this.textInput = textInput;
    }

    public abstract void setViewModel(@Nullable TextInputViewModel viewModel);
}
