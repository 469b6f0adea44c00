/*
 * On a dialog click, wraps the stored JSON payload in an action tagged "r" and hands it to
 * ActionDispatcher; which button was pressed is ignored.
 */
package app.dialog;

import android.content.DialogInterface;

import org.json.JSONObject;

public final class JsonDataClickListener implements DialogInterface.OnClickListener {
	public final JSONObject payload;
	
	public JsonDataClickListener( JSONObject payload ) {
		this.payload = payload;
	}
	
	@Override
	public void onClick( DialogInterface dialog, int which ) {
		final Action action = ActionDispatcher.createAction( "r", payload );
		ActionDispatcher.dispatch( action );
	}
}
