/*
 * Binds one product's formatted price into the inherited priceView. setProduct and setVariable
 * store the product and mark bit 0x1, and invalidateAll marks 0x2. executeBindings clears the
 * flags under the lock and rewrites the text if either bit is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belriria.student.model.billing.Product;

/**
 * Binding of discount_coupon: the price view (index 1) shows the product's formatted price. One
 * variable, the product.
 */
public final class DiscountCouponBinding extends ProductPriceBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.view.ViewGroup mboundView0;

  // 0x1 product, 0x2 full rebind
  private long mDirtyFlags = -1L;

  public DiscountCouponBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: index 0 is the root ViewGroup and index 1 is the price text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private DiscountCouponBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    // Clears the layout tags that mapBindings reads, then stores this binding on the root under
    // R.id.dataBinding.
    this.mboundView0.setTag(null);
    this.priceView.setTag(null);
    root.setTag(com.application.xeropan.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setProduct(Product product) {
    this.product = product;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // A null is accepted and clears the product, so the price text becomes null; variableId is
    // ignored.
    if (variable == null || variable instanceof Product) {
      setProduct((Product) variable);
      return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Product current = this.product;
    // 0x3 means a product change or a full rebind, so a fresh binding with no product shows no
    // price.
    if ((dirtyFlags & 0x3L) != 0) {
      this.priceView.setText(current != null ? current.getFormattedPrice() : null);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observed fields exist, so any field change is declined and causes no rebind.
    return false;
  }
}
