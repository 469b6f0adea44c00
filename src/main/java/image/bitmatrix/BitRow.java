/*
 * Row of cells, 1 for black and 0 for white, filled left to right by appendRun and expanded
 * horizontally by toScaledRow.
 */
package image.bitmatrix;

public final class BitRow {

    private final byte[] row;
    private int currentLocation;

    public BitRow(int width) {
        row = new byte[width];
        currentLocation = 0;
    }

    public final void appendRun(int lineWidth, boolean black) {
        for (int i = 0; i < lineWidth; i++) {
            this.row[currentLocation++] = black ? (byte) 1 : (byte) 0;
        }
    }

    public final byte[] toScaledRow(int scale) {
        byte[] row = new byte[scale * this.row.length];
        for (int i = 0, length = scale * this.row.length; i < length; i++) {
            // With scale 3, output cells 0 to 2 all copy cell 0.
            row[i] = this.row[i / scale];
        }
        return row;
    }
}
