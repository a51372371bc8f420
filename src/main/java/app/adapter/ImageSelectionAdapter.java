package app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.callback.OnItemClickListener;
import app.model.ImageData;

import com.garrolin.convert_maker_2020.R;
import com.garrolin.maker_videoMp3free2020.Other_Class.MyApplication;
import com.garrolin.maker_videoMp3free2020.ui.ImageSelectionActivity;

import java.util.ArrayList;

//Create class call ImageSelectionAdapter extends RecyclerView.Adapter
public class ImageSelectionAdapter extends RecyclerView.Adapter {

  //Declare the application which class MyApplication
  public MyApplication application;
  //Declare the activity which class ImageSelectionActivity
  public ImageSelectionActivity activity;
  //Declare the listener which class OnItemClickListener
  public OnItemClickListener<Object> listener;
  //Declare the requestManager that loads the thumbnails
  public com.bumptech.glide.RequestManager requestManager;
  //Declare the inflater which LayoutInflater
  public LayoutInflater inflater;
  //Declare the showAll is boolean type and set variable false
  public boolean showAll = false;

  /**
   * One thumbnail loader is created here and reused for every bind.
   */
  public ImageSelectionAdapter(ImageSelectionActivity activity) {
    this.activity = activity;
    application = MyApplication.instance;
    inflater = LayoutInflater.from(activity);
    // Request manager loads the thumbnails
    requestManager = com.bumptech.glide.Glide.with(activity);
  }

  @Override
  public int getItemCount() {
    // The list about a image list
    ArrayList<ImageData> imageList = application.getImageList();
    if (showAll) {
      return imageList.size();
    }

    // Unless showAll, 20 extra rows follow the real images; e.g. 7 images give 27 rows.
    return imageList.size() + 20;
  }

  @Override
  public int getItemViewType(int position) {
    ArrayList<ImageData> imageList = application.getImageList();
    // Type 1 marks those extra positions past the end of the list; real images are type 0.
    if (!showAll && position >= imageList.size()) {
      return 1;
    }
    return 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SelectedImageViewHolder sivh = (SelectedImageViewHolder) holder;

    if (getItemViewType(position) == 1) {
      // Extra rows keep their space in the grid but show nothing.
      sivh.rootView.setVisibility(View.INVISIBLE);
    } else {
      //Sets the visibility of the indicated view.
      sivh.rootView.setVisibility(View.VISIBLE);
      // Update a image list
      ArrayList<ImageData> imageList = application.getImageList();
      //use an empty image data if the position is past the end of the list
      ImageData imageData = imageList.size() <= position ? new ImageData() : imageList.get(position);
      //load the thumbnail
      requestManager.load(imageData.imagePath).into(sivh.thumbnail);
      //image reomove
      if (isAtMinimum()) {
        sivh.removeButton.setVisibility(View.GONE);
      } else {
        sivh.removeButton.setVisibility(View.VISIBLE);
      }

      // The listener captures both the data and the position of this bind.
      sivh.removeButton.setOnClickListener(new RemoveImageClickListener(this, imageData, position));
    }

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View view = inflater.inflate(R.layout.grid_selected_item, viewGroup, false);
    SelectedImageViewHolder holder = new SelectedImageViewHolder(view);
    // Visibility set here is provisional; onBindViewHolder sets it again for each position.
    if (getItemViewType(viewType) == 1) {
      view.setVisibility(View.INVISIBLE);
    } else {
      //Sets the visibility of the indicated view.
      view.setVisibility(View.VISIBLE);
    }

    return holder;
  }
  /**
   * True only when minimumRequired is set and 3 or fewer images remain; e.g. 3 images give true, 4
   * give false.
   */
  public boolean isAtMinimum() {
    return application.getImageList().size() <= 3 && activity.minimumRequired;
  }
  //SelectedImageViewHolder class  RecyclerView.ViewHolder
  public class SelectedImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;
    public ImageView removeButton;
    public View rootView;

    public SelectedImageViewHolder(View rootView) {
      super(rootView);
      this.rootView = rootView;
      thumbnail = (ImageView) rootView.findViewById(R.id.ivThumb);
      removeButton = (ImageView) rootView.findViewById(R.id.ivRemove);
      rootView.findViewById(R.id.clickableView);
    }
  }
}
