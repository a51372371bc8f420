package app.adapter;

import android.view.View;
import android.widget.Toast;

import app.model.ImageData;

//create class call RemoveImageClickListener implements OnClickListener
public class RemoveImageClickListener implements View.OnClickListener {

  public final ImageData imageData;
  public final ImageSelectionAdapter adapter;
  public final int position;

  public RemoveImageClickListener(ImageSelectionAdapter adapter, ImageData imageData, int position) {
    this.adapter = adapter;
    this.imageData = imageData;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
  // Store index of this image
    int index = adapter.application.getImageList().indexOf(imageData);

    if (adapter.activity.minimumRequired) {
      // With a minimum required, minPos is capped at position - 1, floored at 0; e.g.
      // minPos 5, position 2 gives 1; position 0 gives 0.
      adapter.application.minPos = Math.min(adapter.application.minPos, Math.max(0, position - 1));
    }

    // Removed by position; the callback still receives the imageData bound to that row.
    adapter.application.removeImage(position);

    if (adapter.listener != null) {
      adapter.listener.onItemClick(view, imageData);
    }
    // add some image
    if (adapter.isAtMinimum()) {

      Toast.makeText(
        adapter.activity,
        "At least 3 images require \n" +
            "if you want to remove this images than add more images.", Toast.LENGTH_LONG).show();

    }

    adapter.notifyDataSetChanged();
  }
}
