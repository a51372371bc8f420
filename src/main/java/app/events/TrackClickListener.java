/*
 * Handles a tap on a track row: it makes that row the only checked item, loads the chosen video
 * into the preview when it differs from the previous selection, then records the selection and
 * refreshes the list adapter.
 */
package app.events;

import android.view.View;

import com.garrolin.maker_videoMp3free2020.ui.SongEditActivity;

public class TrackClickListener implements View.OnClickListener {

	public final int position;
	public final SongEditActivity.SongSelection selection;

	public TrackClickListener(SongEditActivity.SongSelection selection, int position) {
		this.selection = selection;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		selection.checkedItems.clear();
		selection.checkedItems.put(position, true);
		SongEditActivity.setSelectedPosition(selection.activity, -1);

		SongEditActivity activity = selection.activity;
		// Tapping the row that is already selected skips the reload, so the preview is rebuilt
		// only when the track changes.
		if (selection.selectedPosition != position) {
			SongEditActivity.setSelectedVideo(activity, SongEditActivity.getVideoList(activity).get(position));
			SongEditActivity.setCurrentPath(activity, SongEditActivity.getSelectedSource(activity).getPath());
			SongEditActivity.refreshPreview(selection.activity);
		}

		selection.selectedPosition = position;
		SongEditActivity.setTrackSelected(selection.activity, true);
		selection.adapter.notifyDataSetChanged();
	}
}
