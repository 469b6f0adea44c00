/*
 * Typed reads of two Parcelable extras by key; this class-checked getParcelable overload needs
 * Android 13 and yields null when the key is absent or the type differs.
 */
package app.choice;

import android.os.Bundle;

import com.belriria.student.feature.choice_dialog.Choice;
import com.belriria.student.model.billing.Product;

public final class BundleExtras {

    public static Object getChoice(Bundle bundle) {
        return bundle.getParcelable("CHOICE", Choice.class);
    }

    public static Object getFamilyProduct(Bundle bundle) {
        return bundle.getParcelable("FAMILY_PRODUCT_INFO_PRODUCT", Product.class);
    }

}
