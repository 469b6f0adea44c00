package coupon

import com.google.android.material.shape.MaterialShapeDrawable

/**
 * Background of the discount coupon: a shape drawable whose outline (rounded corners and the
 * notched side edges) is set through its shape appearance model.
 */
class CouponDrawable : MaterialShapeDrawable()
