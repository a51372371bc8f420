/*
 * Lets the user browse image folders found on storage and build the ordered selection that the
 * video is made from. Clicks in the folder, image and selected lists all go to onItemClick, which
 * refreshes the lists. Done requires 3 images and then either returns a result to the editor or
 * opens it. When the screen is opened from the editor, the selection, the scaled images and minPos
 * carry over; otherwise they are reset.
 */
package com.garrolin.maker_videoMp3free2020.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.Toast;

import app.adapter.FolderImageAdapter;
import app.adapter.ImageAdapter;
import app.adapter.ImageSelectionAdapter;
import app.adapter.SelectedAdapter;
import app.callback.OnItemClickListener;

import com.garrolin.convert_maker_2020.R;
import com.garrolin.maker_videoMp3free2020.Other_Class.MyApplication;

/**
 * Folders with images, the chosen folder's images, and the selected strip. With minimumRequired
 * (images added from the preview) the strip keeps at least 3 and done returns to the preview.
 */
public class ImageSelectionActivity extends AppCompatActivity implements View.OnClickListener, OnItemClickListener<Object> {
    public boolean minimumRequired;
    public MyApplication app;
    public FolderImageAdapter folderImageAdapter;
    public RecyclerView.Adapter selectedAdapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_selection);
        app = MyApplication.instance;
        // The flag is true only when PreviewActivity starts this screen to add images.
        minimumRequired = getIntent().getBooleanExtra("minimumRequired", false);
        // Outside an editing session the old selection, scaled images and minPos are cleared, so
        // ImageCreatorService starts again from image 0.
        if (!MyApplication.isCreating) {
            app.getSelectedImages().clear();
            app.videoImages.clear();
            app.minPos = 0;
        }
        findViewById(R.id.ivDone).setOnClickListener(this);
        // getFolderMap scans storage again whenever nothing is selected; when it finds no images,
        // only the empty message and the done button are set up.
        if (app.getFolderMap().isEmpty()) {
            findViewById(R.id.tvEmpty).setVisibility(View.VISIBLE);
            return;
        }
        ImageAdapter imageAdapter = new ImageAdapter(this);
        imageAdapter.listener = this;
        ((RecyclerView) findViewById(R.id.rvAlbum)).setAdapter(imageAdapter);
        folderImageAdapter = new FolderImageAdapter(this);
        folderImageAdapter.listener = this;
        ((RecyclerView) findViewById(R.id.rvImageAlbum)).setAdapter(folderImageAdapter);
        RecyclerView selectedList = findViewById(R.id.rvSelectedImages);
        // When opened from the editor the strip uses ImageSelectionAdapter without dragging;
        // otherwise SelectedAdapter with an ItemTouchHelper so that the strip can be reordered.
        if (minimumRequired) {
            ImageSelectionAdapter adapter = new ImageSelectionAdapter(this);
            adapter.listener = this;
            selectedAdapter = adapter;
        } else {
            SelectedAdapter adapter = new SelectedAdapter(this);
            adapter.listener = this;
            selectedAdapter = adapter;
            new ItemTouchHelper(new DragCallback(adapter)).attachToRecyclerView(selectedList);
        }
        selectedList.setAdapter(selectedAdapter);
    }

    // A folder was chosen, or an image added or removed: the lists show the new state.
    @Override
    public void onItemClick(View v, Object item) {
        // Both lists are refreshed because one click can change the folder shown and the
        // selection.
        folderImageAdapter.notifyDataSetChanged();
        selectedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // The same minimum of 3 applies on both paths.
        if (app.getSelectedImages().size() < 3) {
            Toast.makeText(this, "Select at least 3 images", Toast.LENGTH_SHORT).show();
            return;
        }
        if (minimumRequired) {
            // PreviewActivity restarts image creation when this request ends, whatever result it
            // gets back.
            setResult(RESULT_OK);
        } else {
            startActivity(new Intent(this, PreviewActivity.class));
        }
        // Finished on both paths, so the finished screen is left behind.
        finish();
    }

    // Dragging an image along the strip reorders the selection; its images are made again from there.
    public class DragCallback extends ItemTouchHelper.SimpleCallback {
        public final SelectedAdapter adapter;

        public DragCallback(SelectedAdapter adapter) {
            // Only left and right drags are allowed, and swiping is turned off with 0, so onSwiped
            // does nothing.
            super(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            this.adapter = adapter;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            int fromPosition = from.getAdapterPosition();
            int toPosition = to.getAdapterPosition();
            adapter.swapItems(fromPosition, toPosition);
            // The earliest of the moved positions becomes the restart point: moving item 5 onto 2
            // when minPos is 7 gives 2, so ImageCreatorService makes images again from index 2 on.
            app.minPos = Math.min(app.minPos, Math.min(fromPosition, toPosition));
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }
}
