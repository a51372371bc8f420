/*
 * Forwards the media player's end-of-playback event to the song edit activity; the method is
 * synchronized on this listener instance.
 */
package app.events;

import android.media.MediaPlayer;

import com.garrolin.maker_videoMp3free2020.ui.SongEditActivity;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

	public final SongEditActivity activity;

	public PlaybackCompletionListener(SongEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public synchronized void onCompletion(MediaPlayer mp) {
		SongEditActivity.onPlaybackComplete(activity);
	}
}
