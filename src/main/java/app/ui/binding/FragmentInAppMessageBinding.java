/*
 * Binds an InAppMessageView's current in-app message to a title, a message text and a primary
 * button. Nothing is observed: super gets 0 field slots and onFieldChange always returns false.
 * Views therefore refresh only when setViewModel or invalidateAll requests a rebind, and each pass
 * reads the message value once and rebinds everything.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.notifications.InAppMessageView;
import com.belriria.student.model.notification.Notification;

import com.application.xeropan.R;

/**
 * Binding for fragment_in_app_message: the message's title and text, and its first button, whose
 * click calls handlePrimaryAction() on the view model.
 */
public class FragmentInAppMessageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    public final TextView titleText;
    public final TextView messageText;
    public final Button primaryButton;
    @Nullable
    public InAppMessageView viewModel;
    /**
     * The -1 start is replaced by 1 when the constructor calls invalidateAll. executeBindings
     * clears the flags without testing them.
     */
    private long mDirtyFlags = -1;

    public FragmentInAppMessageBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private FragmentInAppMessageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.messageText = (TextView) bindings[2];
        this.primaryButton = (Button) bindings[3];
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(@Nullable InAppMessageView viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Nullable
    public InAppMessageView getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        InAppMessageView model = viewModel;
        Notification message = model == null ? null : model.getInAppMessage().getValue();
        // A null view model or message returns early, so the views keep whatever text and click
        // listener they held before.
        if (message == null) return;
        titleText.setText(message.getTitle());
        messageText.setText(message.getMessage());
        // With no buttons, the label stays as it was. Only the first button's label is ever used.
        if (!message.getButtons().isEmpty()) primaryButton.setText(message.getButtons().get(0).getLabel());
        // model is non-null here, because a null model makes message null and returns above.
        primaryButton.setOnClickListener(v -> model.handlePrimaryAction());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
