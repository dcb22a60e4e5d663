/*
 * Binds a list of ImageItem objects into RecyclerView rows built from one item layout. Each row
 * shows the item's own position as its caption, and shows a progress bar while the item is
 * selected. When the item has a bitmap, the row also shows a 120 by 180 scaled copy and a tappable
 * overlay. Taps go to an optional ItemListener, and an int bitmask set through setFlags answers
 * the is... queries.
 */
package app.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import java.util.List;

public class ImageAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    private ItemListener listener;
    private LayoutInflater inflater;
    private List items;
    /**
     * Bitmask read by the is... methods: 1 visible, 2 selectable, 4 movable, 8 editable; e.g. 6
     * makes isSelectable and isMovable true and the others false.
     */
    private int flags;
    private int layoutMode = 0;

    public class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        final ImageView overlay;
        final ProgressBar progress;
        final ImageView image;
        final TextView caption;

        ViewHolder(View itemView) {
            super(itemView);
            progress = itemView.findViewById(ViewIds.progress);
            image = itemView.findViewById(ViewIds.image);
            caption = itemView.findViewById(ViewIds.caption);
            overlay = itemView.findViewById(ViewIds.overlay);
        }
    }

    public ImageAdapter(Context context, List data) {
        this.items = data;
        this.inflater = LayoutInflater.from(context);
    }
    
    private void onImageClick(ImageItem item, View view) {
        if (listener != null) {
            listener.onClick(view, item);
        }
    }
    
    private void onItemAction(ImageItem item, int position, View view) {
        if (listener != null) {
        	listener.onLongClick(view, item, position);
        }
    }

    public boolean isEditable() {
        return hasFlag(8);
    }

    public boolean isSelectable() {
        return hasFlag(2);
    }

    public boolean isMovable() {
        return hasFlag(4);
    }

    public boolean isVisible() {
        return hasFlag(1);
    }

    /**
     * True only when every bit of flag is set, so a mask such as 3 needs both bits, and hasFlag(0)
     * is always true.
     */
    public boolean hasFlag(int flag) {
        return (this.flags & flag) == flag;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItem(ViewHolder holder, int position) {
        ImageItem item = (ImageItem) this.items.get(position);
        // Fetched anew on each bind; for an item backed by a cache file this decodes the file
        // every time.
        Bitmap image = item.getBitmap();
        holder.caption.setText("" + item.getPosition());
        holder.progress.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        if (image != null) {
            // Stretched to about 120 by 180 whatever the source's aspect ratio.
            holder.image.setImageBitmap(scaleBitmap(image, 120.0d, 180.0d));
            holder.overlay.setVisibility(View.VISIBLE);
            holder.overlay.setOnClickListener(v -> onImageClick(item, v));
        } else {
            holder.image.setImageBitmap(null);
            holder.overlay.setVisibility(View.GONE);
        }
        // Passes the position captured at this bind, not the holder's current adapter position.
        holder.image.setOnClickListener(v -> onItemAction(item, position, v));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(LayoutIds.imageItem, parent, false);
        return new ViewHolder(view);
    }
    
    public void setListener(ItemListener listener) {
        this.listener = listener;
    }
    
    public void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * Scales each axis on its own by target over source size, e.g. a 240x360 bitmap gives factors
     * 0.5 and 0.5 and a 120x180 result; filtering is on for smoother output.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, double newWidth, double newHeight) {
        float oldWidth = (float) bitmap.getWidth();
        float oldHeight = (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(((float) newWidth) / oldWidth, ((float) newHeight) / oldHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, (int) oldWidth, (int) oldHeight, matrix, true);
    }

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only creates this ViewHolder type.
		bindItem((ViewHolder)holder, position);
	}
}
