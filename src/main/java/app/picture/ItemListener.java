/*
 * Receives item taps: overlay taps reach onClick, image taps onLongClick.
 */
package app.picture;

import android.view.View;

public interface ItemListener {
    void onClick(View view, ImageItem imageItem);
    void onLongClick(View view, ImageItem imageItem, int position);
}
