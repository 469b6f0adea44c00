/*
 * Immutable four-sided integer insets with value equality, converting to and from
 * android.graphics.Insets. The factory of returns the shared EMPTY instance for all-zero values,
 * and max builds its per-side result through of, so a zero result also reuses EMPTY.
 * toPlatformInsets goes through the nested InsetsFactory, which just calls Insets.of with the same
 * four sides.
 */
package app.graphics;

import androidx.annotation.NonNull;

public final class EdgeInsets {
    @NonNull
    public final static EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @NonNull
    public static EdgeInsets of(int left, int top, int right, int bottom) {
        // Only the all-zero case shares EMPTY; any nonzero side, negatives included, yields a new
        // object, so compare instances with equals rather than identity.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        } else {
            return new EdgeInsets(left, top, right, bottom);
        }
    }

    /**
     * Combines side by side, not as a whole: max of (4,0,0,8) and (2,6,0,3) is (4,6,0,8).
     */
    @NonNull
    public static EdgeInsets max(@NonNull EdgeInsets a, @NonNull EdgeInsets b) {
        return of(Math.max(a.left, b.left),
                Math.max(a.top, b.top),
                Math.max(a.right, b.right),
                Math.max(a.bottom, b.bottom));
    }

    @NonNull
    public static EdgeInsets ofPlatform(@NonNull android.graphics.Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    @NonNull
    public android.graphics.Insets toPlatformInsets() {
        return InsetsFactory.create(left, top, right, bottom);
    }

    public static final class InsetsFactory {
        public static android.graphics.Insets create(int left, int top, int right, int bottom) {
            return android.graphics.Insets.of(left, top, right, bottom);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EdgeInsets insets = (EdgeInsets) o;

        if (bottom != insets.bottom) return false;
        if (left != insets.left) return false;
        if (right != insets.right) return false;
        return top == insets.top;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash over left, top, right, bottom in that order, matching
        // the four fields equals compares; (1,0,0,0) gives 29791.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "Insets{" + "left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + '}';
    }

}
