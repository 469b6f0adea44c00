/*
 * Re-exports the app's _all binding id under the adapters library's package.
 */
package androidx.databinding.library.baseAdapters;

/** Normally generated for the adapters library: the same ids as the app's BR. */
public class BR {
  public static final int _all = com.application.xeropan.BR._all;
}
