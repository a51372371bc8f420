/*
 * When a dialog button is clicked, opens the app's own store listing through a market URI built
 * from the package name, and falls back to a web URL from resources when no app handles market
 * links.
 */
package app.events.main;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.garrolin.convert_maker_2020.R;
import com.garrolin.maker_videoMp3free2020.ui.main_page.MainActivity;

public class RateClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

	public RateClickListener(MainActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri marketUri = Uri.parse("market://details?id=" + activity.context.getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        // These flags keep the store screen out of the history stack and let it open as a separate
        // task and document.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            activity.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.context.getResources().getString(R.string.Url))));
        }
    }
}
