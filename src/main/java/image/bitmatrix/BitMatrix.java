/*
 * Grid of BitRow objects filled one row at a time and then expanded into a scaled byte array. The
 * row index starts at -1, so nextRow must be called before the first getCurrentRow.
 */
package image.bitmatrix;

public final class BitMatrix {

    private final int width;
    private final int height;
    private final BitRow[] matrix;
    private int currentRow;

    public BitMatrix(int height, int firstMatrixWidth) {
        matrix = new BitRow[height];
        for (int i = 0, size = matrix.length; i < size; i++) {
            matrix[i] = new BitRow(17 * (4 + firstMatrixWidth) + 1);
        }
        width = 17 * firstMatrixWidth;
        this.height = height;

        currentRow = -1;
    }

    public final BitRow getCurrentRow() {
        return matrix[currentRow];
    }

    public final byte[][] getScaledMatrix(int xScale, int yScale) {
        byte[][] matrix = new byte[yScale * height][xScale * width];
        for (int i = 0, length = yScale * height; i < length; i++) {
            // Rows are written in reverse, so source row 0 fills the last yScale output rows. Each
            // source row is repeated yScale times through i / yScale, and its length is xScale
            // times the full BitRow length.
            matrix[length - i - 1] = this.matrix[i / yScale].toScaledRow(xScale);
        }
        return matrix;
    }

    public final void nextRow() {
        currentRow++;
    }

}
