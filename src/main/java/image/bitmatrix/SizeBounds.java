/*
 * Read-only holder of minimum and maximum row and column counts, exposed through getters only.
 */
package image.bitmatrix;

public final class SizeBounds {
    private int maxRows;
    private int maxCols;
    private int minRows;
    private int minCols;

    public final int getMaxCols() {
        return this.maxCols;
    }

    public final int getMaxRows() {
        return this.maxRows;
    }

    public final int getMinCols() {
        return this.minCols;
    }

    public final int getMinRows() {
        return this.minRows;
    }
}
