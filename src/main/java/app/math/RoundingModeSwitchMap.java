/*
 * Empty final class that declares no fields or methods.
 */
package app.math;

public final class RoundingModeSwitchMap {
}
