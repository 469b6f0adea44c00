/*
 * Holds title and subtitle text views with title, subtitle and enabled values that concrete
 * subclasses set through the three abstract setters and apply when binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class TitleSubtitleBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    public String mTitle;

    public String mSubtitle;

    /**
     * Boxed, so its default is null rather than false.
     */
    public Boolean mEnabled;

    public TitleSubtitleBinding2(Object _bindingComponent, View _root, TextView titleView,
        TextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setEnabled(Boolean enabled);
}
