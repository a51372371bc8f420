package app.adapter;

import android.media.MediaScannerConnection;
import android.view.View;

//Share button click listener class
public class ShareClickListener implements View.OnClickListener {

  //declare position variable
  public final int position;
  public final MyCreationAdapter adapter;

  public ShareClickListener(MyCreationAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {

    // Share Code Start.
    String path = adapter.items.get(position).path;
    // Nothing is shared here directly; the work continues in ScanCompletedListener once the media
    // scanner reports this path.
    MediaScannerConnection.scanFile(adapter.activity, new String[]{path}, null, new ScanCompletedListener(adapter));
    // Share Code End
  }
}
