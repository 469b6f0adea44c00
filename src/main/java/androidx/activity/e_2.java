/*
 * Function0 adapter around a stored j_2: each invoke returns j_2.c called on it.
 */
package androidx.activity;

import kotlin.jvm.functions.Function0;

public final class e_2 implements Function0 {

    public final j_2 c;

    public e_2(j_2 activity) {
        this.c = activity;
    }

    @Override
    public Object invoke() {
        return j_2.c(c);
    }

}
