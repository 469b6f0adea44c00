/*
 * Dialog click listener with an empty handler, ignoring both the dialog and the button.
 */
package app.dialog;

import android.content.DialogInterface;

public final class SilentClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick( DialogInterface dialog, int which ) {
	
	}
}
