/*
 * On a dialog click, wraps the stored JSON payload in an action tagged "g" and hands it to
 * ActionDispatcher; which button was pressed is ignored.
 */
package app.dialog;

import android.content.DialogInterface;

import org.json.JSONObject;

public final class JsonOptionClickListener implements DialogInterface.OnClickListener {
	public final JSONObject payload;
	
	public JsonOptionClickListener( JSONObject payload ) {
		this.payload = payload;
	}
	
	@Override
	public void onClick( DialogInterface dialog, int which ) {
		final Action action = ActionDispatcher.createAction( "g", payload );
		ActionDispatcher.dispatch( action );
	}
}
