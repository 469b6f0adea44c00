/*
 * Holds the ids of data binding variables as compile-time int constants.
 */
package com.application.xeropan;

/** Normally generated: the ids of the data binding variables; the bindings use only _all. */
public class BR {
  public static final int _all = 0;
  public static final int model = 26;
}
