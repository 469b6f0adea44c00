/*
 * Abstract binding for a class-list layout that exposes its RecyclerView. It holds a list view
 * model, which a concrete subclass receives through setClassListViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belriria.student.feature.classroom.class_list.ClassListViewModel;

public abstract class ClassroomClassListBinding extends ViewDataBinding {
    public ClassListViewModel viewModel;
    @NonNull
    public final RecyclerView classRecyclerView;

    public abstract void setClassListViewModel(final ClassListViewModel p0);

    public ClassroomClassListBinding(final Object bindingComponent, final View view, final RecyclerView classRecyclerView) {
        // Zero means no observable local fields are tracked at this level.
        super(bindingComponent, view, 0);
        this.classRecyclerView = classRecyclerView;
    }
}
