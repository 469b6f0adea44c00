/*
 * A touch listener that returns true for every event. Each touch is consumed, so the view it is
 * attached to does not go on to handle the touch itself.
 */
package app.di.dragdrop;

import android.view.MotionEvent;
import android.view.View;

import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropFragment;

public final class DragAndDropTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int mode = DragAndDropFragment.DEFAULT_VALUE;
        // disable touch events
        return true;
    }
}
