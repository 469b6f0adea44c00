/*
 * Data binding base for a user info block with a container, name, email and status TextViews and a
 * divider view, bound to a User variable supplied through setUser.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belriria.student.model.user.User;

public abstract class UserInfoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView emailView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView statusView;
    public User user;

    public UserInfoBinding(Object bindingComponent, View root, LinearLayout container, TextView nameView, TextView emailView, View divider, TextView statusView) {
        // Zero observed local fields are tracked, so no field inside the User object is watched by
        // this binding.
        super(bindingComponent, root, 0);
        this.container = container;
        this.nameView = nameView;
        this.emailView = emailView;
        this.divider = divider;
        this.statusView = statusView;
    }

    public abstract void setUser(User vm);
}
