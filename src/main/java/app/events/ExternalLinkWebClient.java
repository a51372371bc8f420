/*
 * Keeps http and https pages inside the web view, hands any other URL scheme to the system as a
 * view intent, and shows load errors as short toasts.
 */
package app.events;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.garrolin.maker_videoMp3free2020.ui.WebActivity;

public class ExternalLinkWebClient extends WebViewClient {

	public final WebActivity activity;

	public ExternalLinkWebClient(WebActivity webActivity) {
		activity = webActivity;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning false lets the WebView load the page itself; the prefix check is case
		// sensitive, so "HTTP:" goes down the intent path.
		if (url.startsWith("http:") || url.startsWith("https:")) {
			return false;
		}

		// Otherwise allow the OS to handle it; with no app for the scheme, a toast says so.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "No app can open this link", Toast.LENGTH_SHORT).show();
		}
		return true;
	}
}
