/*
 * Runnable that holds one target object and an integer selector, and on run() casts the target to
 * the type the selector implies and hands it to one static action.
 */
package app.classroom.assignments;

import com.google.firebase.messaging.a0_2;
import com.belriria.student.feature.classroom.assignments.AssignmentsFragment;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        final Object obj = this.target;
        // kind selects the action to run on the target
        switch (kind) {
            case 0:
                AssignmentsFragment.setupRecyclerView((AssignmentsFragment) obj);
                return;
            // Every kind other than 0, negatives included, lands here, so the target must then be
            // an a0_2 or run() throws ClassCastException.
            default:
                a0_2.a((a0_2) obj);
                return;
        }
    }

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
