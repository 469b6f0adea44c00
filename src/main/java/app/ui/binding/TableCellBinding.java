/*
 * Abstract holder for one table cell view and two public values, cell and state. The abstract
 * setters store these values and bind them into cellView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import table.TableSource;

import com.belriria.student.custom_view.table.TableCellTextView;
import com.belriria.student.model.learning.lesson.TableCell;

/**
 * Binding for a single table cell view. cell and state start as null; subclasses decide how the
 * abstract setters apply them.
 */
public abstract class TableCellBinding
        extends ViewDataBinding {
    @NonNull
    public final TableCellTextView cellView;
    /**
     * Public fields, so they hold only what the setters or other code last assigned.
     */
    public TableCell cell;
    public TableSource state;

    public TableCellBinding(Object obj, View view, TableCellTextView cellView) {
        // No local fields are passed, so this base observes nothing itself.
        super(obj, view, 0);
        this.cellView = cellView;
    }

    public abstract void setCell(TableCell cell);

    public abstract void setState(TableSource state);
}
