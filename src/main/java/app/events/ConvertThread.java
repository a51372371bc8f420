/*
 * Runs an audio conversion off the main thread, stores the result in the activity and reports the
 * outcome through the activity's handler. A null output becomes a message about the source file's
 * extension, an exception becomes an exception message, and success either posts a success
 * callback or finishes the activity.
 */
package app.events;

import app.convert.AudioConverter;

import com.garrolin.convert_maker_2020.R;
import com.garrolin.maker_videoMp3free2020.ui.SongEditActivity;

public class ConvertThread extends Thread {

	public final SongEditActivity activity;
	public final AudioConverter.ConvertFormat format;

	public ConvertThread(SongEditActivity activity, AudioConverter.ConvertFormat format) {
		this.activity = activity;
		this.format = format;
	}

	@Override
	public void run() {
		try {
			// The converter's result is stored before it is checked, so a failed conversion also
			// leaves the activity's output file null.
			SongEditActivity.setOutputFile(activity, AudioConverter.convert(SongEditActivity.getSourceFile(activity).getAbsolutePath(), format));
			if (SongEditActivity.getOutputFile(activity) == null) {
				SongEditActivity.getProgressDialog(activity).dismiss();
				String src = SongEditActivity.getSourceFile(activity).getName();
				String error;
				// Example: "Song.MP3" lowercases and splits to ["song", "mp3"], so the message
				// ends with "mp3"; "song" gives one part and the no-extension message.
				String[] parts = src.toLowerCase().split("\\.");
				if (parts.length < 2) {
					error = activity.getResources().getString(R.string.no_extension_error);
				} else {
					error = activity.getResources().getString(R.string.bad_extension_error) + " " + parts[parts.length - 1];
				}
				SongEditActivity.getHandler(activity).post(new ShowMessageRunnable(this, error));
				return;
			}
			SongEditActivity.getProgressDialog(activity).dismiss();
			if (SongEditActivity.isReturnResult(activity)) {
				SongEditActivity.getHandler(activity).post(new ConvertSuccessTask());
			} else {
				activity.finish();
			}
		} catch (Exception e) {
			SongEditActivity.getProgressDialog(activity).dismiss();
			e.printStackTrace();
			SongEditActivity.getHandler(activity).post(new ShowExceptionRunnable(this, e));
		}
	}

	class ConvertSuccessTask implements Runnable {

		public ConvertSuccessTask() {
		}

		@Override
		public void run() {
			SongEditActivity.onConvertSuccess(activity);
		}
	}
}
