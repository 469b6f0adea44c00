/*
 * Abstract base holding a title and a subtitle text view, plus a public MatchThePairsItem field
 * that is assigned from outside. The constructor forwards the component and root to
 * ViewDataBinding with no observed fields, then stores both views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import feature.matchthepairs.MatchThePairsItem;

public abstract class TextPairBinding extends ViewDataBinding {
    public MatchThePairsItem itemListener;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    public TextPairBinding(Object obj, View view, TextView titleView, TextView subtitleView) {
        super(obj, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
