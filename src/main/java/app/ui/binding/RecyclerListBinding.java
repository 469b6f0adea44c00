/*
 * Holds typed references to a list screen with a title, an empty-state text, a RecyclerView and an
 * included Lottie-with-text header. It also carries a LanguageChooserViewModel layout variable
 * that is set through an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.factory.languagechooser.LanguageChooserViewModel;

public abstract class RecyclerListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LottieTextBinding listHeader;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final TextView listEmptyText;

  @NonNull
  public final TextView listTitle;

  public LanguageChooserViewModel mListModel;

  public RecyclerListBinding(Object _bindingComponent, View _root, LottieTextBinding listHeader,
      RecyclerView listRecycler, TextView listEmptyText, TextView listTitle) {
    // Reserves four observable local field slots.
    super(_bindingComponent, _root, 4);
    this.listHeader = listHeader;
    this.listRecycler = listRecycler;
    this.listEmptyText = listEmptyText;
    this.listTitle = listTitle;
  }

  public abstract void setListModel(LanguageChooserViewModel listModel);
}
