/*
 * Holds the footer's views as final references handed in by a concrete subclass, plus three
 * nullable variables that only that subclass's setters assign. No observed fields are registered,
 * so the footer redraws only when a setter asks for it, not when data inside the item changes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.settings2.ImpressumItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binding of the impressum footer (item_impressum): the text rows of an ImpressumItem, the copy
 * view and the two click actions.
 */
public abstract class BaseImpressumBinding extends ViewDataBinding {
    @NonNull
    public final TextView appVersionText;
    @NonNull
    public final TextView buildText;
    @NonNull
    public final View copyView;
    @NonNull
    public final TextView copyrightText;
    @NonNull
    public final TextView proStatusText;
    @NonNull
    public final TextView supportEmailText;
    @NonNull
    public final TextView userIdText;

    @Nullable
    protected ImpressumItem impressumItem;
    /**
     * Both actions are Kotlin no-argument functions returning Unit, so Java callers end them with
     * return Unit.INSTANCE; either may be null.
     */
    @Nullable
    protected Function0<Unit> onCopyAction;
    @Nullable
    protected Function0<Unit> onFooterAction;

    protected BaseImpressumBinding(Object bindingComponent, View root, TextView appVersionText,
            TextView buildText, View copyView, TextView copyrightText, TextView proStatusText,
            TextView supportEmailText, TextView userIdText) {
        // Zero local-field slots, because nothing in this layout registers an observable field.
        super(bindingComponent, root, 0);
        this.appVersionText = appVersionText;
        this.buildText = buildText;
        this.copyView = copyView;
        this.copyrightText = copyrightText;
        this.proStatusText = proStatusText;
        this.supportEmailText = supportEmailText;
        this.userIdText = userIdText;
    }

    public abstract void setImpressumItem(@Nullable ImpressumItem impressumItem);

    public abstract void setOnCopyAction(@Nullable Function0<Unit> onCopyAction);

    public abstract void setOnFooterAction(@Nullable Function0<Unit> onFooterAction);
}
