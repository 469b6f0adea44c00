/*
 * Declares a drag-and-drop item row shown as one text label, bound to a DragAndDropItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dragdrop.DragAndDropItem;

public abstract class TextItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;

    public DragAndDropItem item;

    public TextItemBaseBinding(Object _bindingComponent, View _root,
        TextView label) {
        // Zero listener slots, so changes inside the item are not observed.
        super(_bindingComponent, _root, 0);
        this.label = label;
    }
}
