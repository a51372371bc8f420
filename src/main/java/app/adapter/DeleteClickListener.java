package app.adapter;

import android.support.v7.app.AlertController;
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
    a.c.h.a.l.a_2 builder = new a.c.h.a.l.a_2(adapter.activity);
    /* set alert dialog title and message and set positive and negative button and dialog is not cancelable */
    AlertController.a_2 params = builder.a_4;
    params.f = "Confirmation !";
    params.h = "Are you sure you want to delete this file ?";
    // Not cancelable: the dialog closes only through Yes or No.
    params.r = false;
    params.i = "Yes";
    params.k = new ConfirmDeleteListener(adapter, filePath);
    params.l = "No";
    params.n = new DismissListener(adapter);
    /* create and show dialog */
    builder.a();
    builder.b();
    // The entry leaves items only after Yes, in ConfirmDeleteListener.
    adapter.notifyDataSetChanged();
  }
}
