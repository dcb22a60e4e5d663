/*
 * Base type for one kind of list row: it pairs a row layout id with a factory for view holders,
 * and it can hold an item-click callback and a string-resource provider for subclasses. Each
 * holder gets its row view in bindViews and then gets its item as a plain Object.
 */
package biz.fenrerel.app.ui.custom_view.niklist;

import android.view.View;

import app.res2.ProviderStringResources;

public abstract class ListItemAdapter {

    private View.OnClickListener onClickListener;

    private ItemClickListener onItemClickListener;

    /**
     * Protected so subclasses can read it; it stays null until setProviderStringResources is
     * called.
     */
    protected ProviderStringResources providerStringResources;

    public void setProviderStringResources(ProviderStringResources providerStringResources) {
        this.providerStringResources = providerStringResources;
    }

    public View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    public ItemClickListener getOnItemClickListener() {
        return this.onItemClickListener;
    }

    public void setOnClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public abstract int getItemResLayout();

    /**
     * Every subclass shown returns a new holder on each call, so each row keeps its own view
     * references.
     */
    public abstract ViewHolder getHandlerVH();

    public interface ItemClickListener {
        void onItemClick(Object dataElement);
    }

    /**
     * The subclasses look up their views in bindViews and write to them in setDataElement, so
     * bindViews must run first on a holder.
     */
    public static abstract class ViewHolder {
        public abstract void setDataElement(Object dataElement);

        public abstract void bindViews(View itemView);
    }
}
