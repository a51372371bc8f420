/*
 * Lists MediaFile entries for MyCreationActivity, with each row showing a Glide thumbnail loaded
 * from the file path and play, delete and share buttons. getView reuses convertView when one is
 * passed, looks up the four views, and attaches new listeners that hold this adapter and the row
 * position. Those listeners read items and activity straight from the adapter, so when the delete
 * confirmation removes an entry from items, the count and rows change here.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.model.MediaFile;

import com.garrolin.convert_maker_2020.R;
import com.garrolin.maker_videoMp3free2020.ui.MyCreationActivity;

import java.io.File;
import java.util.ArrayList;

//Create A Adapter extends BaseAdapter
public class MyCreationAdapter extends BaseAdapter {

  //Creation activity varibale
  public MyCreationActivity activity;
  //declare list for videofilemodel
  public ArrayList<MediaFile> items;
  //declare button
  public ImageView thumbnail, playButton, deleteButton, shareButton;

  public MyCreationAdapter(ArrayList<MediaFile> items, MyCreationActivity activity) {
    this.items = items;
    this.activity = activity;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The row position is used as the id, so the ids of later rows shift after an earlier item is
    // removed.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = LayoutInflater.from(activity).inflate(R.layout.my_album_item, null);
    }
    // These fields are overwritten on every getView call, so they only hold the views of the row
    // bound most recently.
    thumbnail = (ImageView) convertView.findViewById(R.id.ivMyAlbumListItem);
    playButton = (ImageView) convertView.findViewById(R.id.ivPlay);
    deleteButton = (ImageView) convertView.findViewById(R.id.ivDelete);
    shareButton = (ImageView) convertView.findViewById(R.id.ivShare);
    //load the thumbnail
    com.bumptech.glide.Glide.with(activity).load(new File(items.get(position).path)).into(thumbnail);
    //Play button
    playButton.setOnClickListener(new PlayClickListener(this, position));
    deleteButton.setOnClickListener(new DeleteClickListener(this, position));
    shareButton.setOnClickListener(new ShareClickListener(this, position));

    return convertView;
  }



}
