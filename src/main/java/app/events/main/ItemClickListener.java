/*
 * Click listener tied to one adapter row that passes its fixed position to the adapter's item
 * click callback.
 */
package app.events.main;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

	public final int position;
	public final VideoListAdapter adapter;

	public ItemClickListener(VideoListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onItemClick(position);
	}
}
