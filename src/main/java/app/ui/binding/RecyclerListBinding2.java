/*
 * Declares the abstract binding for a list screen holding a RecyclerView and an included loading
 * binding, with an abstract setter for its ConversationGuideViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import conversationguide.ConversationGuideViewModel;

public abstract class RecyclerListBinding2 extends ViewDataBinding  {

    @NonNull
    public final LottieTextBinding loadingButton;
    @NonNull
    public final RecyclerView recyclerView;
    public ConversationGuideViewModel adapterModel;

    /**
     * The argument order differs from the other bindings: the root comes first and the binding
     * component last. loadingView is stored as loadingButton, and the 1 passed to super reserves
     * one observable local field.
     */
    public RecyclerListBinding2(View _root, RecyclerView recyclerView, LottieTextBinding loadingView, Object _bindingComponent) {
        super(_bindingComponent, _root, 1);
        this.loadingButton = loadingView;
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapterModel(ConversationGuideViewModel adapterModel);

}
