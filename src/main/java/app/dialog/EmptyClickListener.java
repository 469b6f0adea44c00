/*
 * Dialog click listener that does nothing when a button is clicked.
 */
package app.dialog;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick( DialogInterface dialog, int which ) {
	
	}
}
