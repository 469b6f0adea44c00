/*
 * Abstract data binding for a chat-style input screen: a frame root holding a message list, a text
 * field, send and attach buttons, an avatar, a divider and an action bar, all assigned once in the
 * constructor. A TextInputViewModel is the single bindable value, and subclasses implement
 * setViewModel to store it and refresh the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.imeaction.TextInputViewModel;

public abstract class ChatInputBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionBar;
    @NonNull
    public final ImageButton attachButton;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final ImageButton sendButton;
    public TextInputViewModel viewModel;

    public abstract void setViewModel(TextInputViewModel textInputViewModel);

    public ChatInputBinding(Object bindingComponent, View view, FrameLayout rootFrame, ImageButton sendButton, View divider, ImageButton attachButton, ImageView avatarView, LinearLayout actionBar, RecyclerView messageList, EditText messageInput) {
        // Reserves five observable local field slots, so up to five observables can be registered
        // for change tracking through onFieldChange.
        super(bindingComponent, view, 5);
        this.rootFrame = rootFrame;
        this.sendButton = sendButton;
        this.divider = divider;
        this.attachButton = attachButton;
        this.avatarView = avatarView;
        this.actionBar = actionBar;
        this.messageList = messageList;
        this.messageInput = messageInput;
    }
}
