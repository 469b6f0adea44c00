/*
 * An IntValue whose constructor fixes the starting value at 0.
 */
package app.defaults;

public final class ZeroInitialized extends IntValue {
    public ZeroInitialized() {
        super(0);
    }
}
