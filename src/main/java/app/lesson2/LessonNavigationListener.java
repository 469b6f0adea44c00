/*
 * Routes NavController destination changes to one of two screens, chosen by an integer set at
 * construction. Kind 0 treats the target as a LessonActivity and updates its toolbar visibility.
 * Any other kind treats it as a LessonItemContainerFragment and forwards the controller,
 * destination and arguments.
 */
package app.lesson2;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.belriria.student.feature.dashboard.learning.lesson.LessonActivity;
import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment;

public final class LessonNavigationListener implements NavController.OnDestinationChangedListener {
    /**
     * kind and target must agree. A mismatched pair fails with a ClassCastException as soon as a
     * destination change arrives.
     */
    public final int kind;
    public final Object target;

    public LessonNavigationListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDestinationChanged(NavController navController,
                                           NavDestination destination,
                                           Bundle bundle) {
        switch (kind) {
            case 0: {
                var activity = (LessonActivity) target;
                LessonActivity.updateToolbarVisibility(activity, navController, destination);
            }
                break;
            default: {
                var fragment = (LessonItemContainerFragment) target;
                LessonItemContainerFragment.handleDestinationChanged(fragment, navController, destination, bundle);
            }
        }
    }
}
