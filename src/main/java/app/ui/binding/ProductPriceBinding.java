/*
 * Data binding base pairing one price TextView with a billing Product variable, whose setter a
 * concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belriria.student.model.billing.Product;

public abstract class ProductPriceBinding extends ViewDataBinding {
    @NonNull
    public final TextView priceView;
    public Product product;

    public ProductPriceBinding(Object bindingComponent, View root, TextView priceView) {
        // Zero observed local fields are tracked, so no field inside the Product is watched by
        // this binding.
        super(bindingComponent, root, 0);
        this.priceView = priceView;
    }

    public abstract void setProduct(Product vm);
}
