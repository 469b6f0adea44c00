/*
 * Abstract data-binding base for a layout with one FrameLayout container; it holds a state item
 * and a Function0 callback whose setter a subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.login.AuthButtonItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class CallbackFrameBinding extends androidx.databinding.ViewDataBinding {
    public CallbackFrameBinding(Object _bindingComponent, View _root
            , FrameLayout container) {
        // Passes zero as the count of observable local fields.
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
    public abstract void setCallback(Function0<Unit> callback);
    @NonNull
    public final FrameLayout container;
    public AuthButtonItem state;
    public Function0<Unit> callback;

}
