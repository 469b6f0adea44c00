/*
 * Abstract data-binding base for a text list item with an included icon view and a label. It holds
 * a conversation group item, which has no setter declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.level.items.ListItem;

public abstract class TextItemBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ShimmerBinding2 iconView;

  @NonNull
  public final TextView labelText;

  public TextItemBinding(Object _bindingComponent, View _root,
      ShimmerBinding2 iconView, TextView labelText) {
    // Reserves a single local-field slot for subclasses.
    super(_bindingComponent, _root, 1);
    this.iconView = iconView;
    this.labelText = labelText;
  }

  public ListItem.ConversationGroupItem viewModel;
}
