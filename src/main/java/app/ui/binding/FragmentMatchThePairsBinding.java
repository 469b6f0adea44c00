/*
 * Declares the views of a match-the-pairs layout, an answers view, a prompt and a list, plus two
 * view model slots that a concrete binding fills through the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belriria.student.custom_view.tag_cloud.AnswersView;

import app.lesson2.LessonSharedViewModel;
import feature.matchthepairs.MatchThePairsViewModel;

public abstract class FragmentMatchThePairsBinding extends ViewDataBinding {
  @NonNull
  public final AnswersView answers;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final RecyclerView list;

  public MatchThePairsViewModel firstViewModel;

  public LessonSharedViewModel secondViewModel;

  public FragmentMatchThePairsBinding(Object _bindingComponent, View _root, AnswersView answers,
      TextView prompt, RecyclerView list) {
    // The third argument reserves two local observable field slots for the concrete binding to
    // register.
    super(_bindingComponent, _root, 2);
    this.answers = answers;
    this.prompt = prompt;
    this.list = list;
  }

  public abstract void setFirstViewModel(MatchThePairsViewModel firstViewModel);

  public abstract void setSecondViewModel(LessonSharedViewModel secondViewModel);
}
