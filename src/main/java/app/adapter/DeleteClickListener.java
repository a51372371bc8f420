package app.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

//create OnClickListener for the delete button.
public class DeleteClickListener implements View.OnClickListener {

  //declare position variable
  public final int position;
  // declare the adapter
  public final MyCreationAdapter adapter;

  public DeleteClickListener(MyCreationAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    // The path is taken before the dialog opens, so the confirm step deletes by path even if
    // positions shift meanwhile.
    String filePath = adapter.items.get(position).path;
    AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
    /* set alert dialog title and message and set positive and negative button and dialog is not cancelable */
    builder.setTitle("Confirmation !");
    builder.setMessage("Are you sure you want to delete this file ?");
    // Not cancelable: the dialog closes only through Yes or No.
    builder.setCancelable(false);
    builder.setPositiveButton("Yes", new ConfirmDeleteListener(adapter, filePath));
    builder.setNegativeButton("No", new DismissListener(adapter));
    /* create and show dialog */
    builder.create();
    builder.show();
    // The entry leaves items only after Yes, in ConfirmDeleteListener.
    adapter.notifyDataSetChanged();
  }
}
