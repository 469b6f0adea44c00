/*
 * Runnable that, when run, reads d's value at that moment and passes it with request code c to
 * e.a.
 */
package androidx.activity;

public final class h_2 implements Runnable {
    public final j_2$a e;
    public final int c;
    public final f.a_2.a_3 d;

    public h_2(j_2$a registry, int requestCode, f.a_2.a_3 resultSupplier) {
        this.e = registry;
        this.c = requestCode;
        this.d = resultSupplier;
    }

    @Override
    public void run() {
        e.a(c, d.a());
    }
}
