package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lesson2.LessonSharedViewModel;
import app.exercise.oddoneout.OddOneOutViewModel;

/**
 * Binding for a list exercise with a title and divider. It passes 2 observed fields to the base
 * and holds two variables: the shared lesson view model and the odd-one-out view model.
 */
public abstract class RecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView answersRecyclerView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleView;
    public LessonSharedViewModel mListData;
    public OddOneOutViewModel mItemData;

    public RecyclerBinding(Object bindingComponent, View root, RecyclerView recyclerView, View divider, TextView titleView) {
        super(2, root, bindingComponent);
        this.answersRecyclerView = recyclerView;
        this.divider = divider;
        this.titleView = titleView;
    }

    public abstract void setListData(LessonSharedViewModel listData);

    public abstract void setItemData(OddOneOutViewModel itemData);

    public LessonSharedViewModel getListData() {
        return mListData;
    }

    public OddOneOutViewModel getItemData() {
        return mItemData;
    }
}
