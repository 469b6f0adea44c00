/*
 * Abstract binding base for a layout with two nested ImageWithShimmerBinding panels and a
 * BotImageMessage slot. The 2 it gives ViewDataBinding is its local field count.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import chatbot.ui.BotImageMessage;

public abstract class DualPanelBinding
        extends ViewDataBinding {
    @NonNull
    public final ImageWithShimmerBinding leftPanel;
    @NonNull
    public final ImageWithShimmerBinding rightPanel;
    /**
     * Left null by this class, and nothing here reads it.
     */
    public BotImageMessage viewModel;

    public DualPanelBinding(Object obj, View view, ImageWithShimmerBinding leftPanel, ImageWithShimmerBinding rightPanel) {
        // 2 is passed as the first argument to ViewDataBinding.
        super(obj, view, 2);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }
}
