package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soltatix.SoltaTixViewModel;

public abstract class RecyclerListBinding2 extends ViewDataBinding  {

    @NonNull
    public final LottieTextBinding loadingView;
    @NonNull
    public final RecyclerView recyclerView;
    public SoltaTixViewModel adapterModel;

    /**
     * Parameters run root, list, loading view, then component, which differs from the field order;
     * callers must pass the views in this order.
     */
    public RecyclerListBinding2(View _root, RecyclerView recyclerView, LottieTextBinding loadingView, Object _bindingComponent) {
        super(1, _root, _bindingComponent);
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapterModel(SoltaTixViewModel adapterModel);

}
