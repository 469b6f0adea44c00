/*
 * Abstract data binding for a class list row: a card include, an image, and title and subtitle
 * text views, with the bound ClassListItem.ClassItem held in mListItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.belriria.student.feature.classroom.class_list.ClassListItem;

public abstract class ClassListItemBinding extends ViewDataBinding {

  @NonNull
  public final CardBinding content;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialTextView subtitleView;

  public ClassListItem.ClassItem mListItem;

  public ClassListItemBinding(Object _bindingComponent, View _root,
      CardBinding content, ShapeableImageView image, MaterialTextView titleView,
      MaterialTextView subtitleView) {
    // One local observable field slot is reserved, so a subclass can watch a single observable
    // object under id 0.
    super(_bindingComponent, _root, 1);
    this.content = content;
    this.image = image;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
