/*
 * An immutable width and height pair. It has value equality, a hash built from both sides, and a
 * text form such as "640x480".
 */
package app.barcode;

public final class Dimension {
    private int width;
    private int height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Dimension) {
            Dimension dimension = (Dimension) other;
            // Two dimensions are equal only when both width and height match. A null or a value of
            // another type fails the instanceof test and gives false.
            if (this.width == dimension.width && this.height == dimension.height) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes width and height so that swapped sizes usually hash differently. For example, 3x4
        // gives 3*32713+4 = 98143, while 4x3 gives 130855.
        return this.width * 32713 + this.height;
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }
}
