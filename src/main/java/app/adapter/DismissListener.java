/*
 * Closes the dialog when its button is pressed; the adapter argument is not kept.
 */
package app.adapter;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {

  public DismissListener(MyCreationAdapter adapter) {
  }

  public void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
  }
}
