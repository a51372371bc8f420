package app.callback;

import android.view.View;

/**
 * Generic click callback; ImageSelectionAdapter passes the removed ImageData through it.
 */
public interface OnItemClickListener<T> {
  // OnItemClickListener interface contain a onItem Clisck method.
  void onItemClick(View v, T t);
}
