/*
 * Holds one shared array of two integer attribute identifiers.
 */
package app.resources2;

public final class AttributeIds {
  public static final int[] attrs = new int[] { 2130969817, 2130969818 };
}
