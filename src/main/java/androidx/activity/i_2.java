/*
 * Runnable that reports a failed IntentSender launch: run wraps exception d in an Intent and
 * delivers it to e.b as a cancelled result for request code c.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public final class i_2 implements Runnable {

    public final j_2$a e;
    public final int c;
    public final IntentSender.SendIntentException d;

    public i_2(j_2$a registry, int requestCode, IntentSender.SendIntentException exception) {
        this.e = registry;
        this.c = requestCode;
        this.d = exception;
    }

    @Override
    public void run() {
        // The action and the extra key mark the result so that the exception can be read back from
        // it.
        Intent intent = new Intent()
                .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", d);
        e.b(c, Activity.RESULT_CANCELED, intent);
    }

}
