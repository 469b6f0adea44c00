/*
 * Click listener bound to a fixed position: every click forwards the position captured at
 * construction to listener, whatever the view's index is later.
 */
package app.callbacks;

import android.view.View;

public final  class IndexedClickListener implements View.OnClickListener {

    public interface ItemClickCallback {
        void onItemSelected(int index);
    }

    public final ItemClickCallback listener;
    public final int position;

    public IndexedClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemSelected(position);
    }
}
