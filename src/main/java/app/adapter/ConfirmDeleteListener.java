package app.adapter;

import android.content.DialogInterface;

import java.io.File;

//create OnClickListener For when they confirm that they want to delete the item
public class ConfirmDeleteListener implements DialogInterface.OnClickListener {

  public final MyCreationAdapter adapter;
  public final String selected;

  public ConfirmDeleteListener(MyCreationAdapter adapter, String selected) {
    this.adapter = adapter;
    this.selected = selected;
  }

  /**
   * The entry is removed only when the file existed and delete() returned true; the dialog is
   * dismissed in every case.
   */
  public void onClick(DialogInterface dialogInter, int which) {
    //create a file with the file path on the storage
    File fi = new File(selected);
    if (fi.exists()) {
      if (fi.delete()) {
        try {
          // remove the entry of the deleted file; "which" is the dialog button, not a list position
          for (int index = 0; index < adapter.items.size(); index++) {
            // Matched by path, so only the first entry with that path is removed.
            if (selected.equals(adapter.items.get(index).path)) {
              adapter.items.remove(index);
              break;
            }
          }
          adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
      }
    }
    dialogInter.dismiss();
  }
}
