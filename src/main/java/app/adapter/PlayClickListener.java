package app.adapter;

import android.content.Intent;
import android.view.View;

import com.garrolin.maker_videoMp3free2020.ui.PlayVideoFromMyCreationActivity;

//create an OnClickListener
public class PlayClickListener implements View.OnClickListener {

  //declare position variable.
  public final int position;
  public final MyCreationAdapter adapter;

  public PlayClickListener(MyCreationAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  /**
   * The path is read at click time from items at the stored position, so it reflects the list as
   * it is now.
   */
  @Override
  public void onClick(View view) {
    // Intent to start PlayVideoFromMyCreationActivity.
    Intent intent = new Intent(adapter.activity, PlayVideoFromMyCreationActivity.class);
    //pass the file path at this position to the activity.
    intent.putExtra("video_path", adapter.items.get(position).path);
    //start activity
    adapter.activity.launchActivity(intent);
  }
}
