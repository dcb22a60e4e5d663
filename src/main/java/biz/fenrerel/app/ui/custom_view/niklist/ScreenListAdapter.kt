/*
 * RecyclerView adapter that wraps each row from a pluggable ListItemAdapter in a card layout with
 * a checkbox and a drag notch. Rows are ListItem2 wrappers holding an index, a checked flag and
 * opaque data. Callers fill them with setItems, toggle checkbox and notch visibility, and read
 * back checked data or the current order. Drags start only from the notch, and onMove reorders the
 * backing list in place, so getSortingInfo pairs each item's own index with its 1-based current
 * position.
 */
package biz.fenrerel.app.ui.custom_view.niklist

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import biz.fenrerel.app.R
import biz.fenrerel.domain.entity.rent_objects.ObjectSortIndex
import biz.fenrerel.domain.entity.rent_objects.ObjectsSortingInfo

class ScreenListAdapter(
    context: Context,
    private val creatorHVH: ListItemAdapter
) : RecyclerView.Adapter<ScreenListAdapter.ViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Inflates the card shell, then inflates the delegate's row layout into it and appends it as a
     * child; the checkbox is looked up in the combined tree.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewRoot = inflater.inflate(R.layout.item_niklist, parent, false)
        val rootCard = viewRoot as ViewGroup
        val viewState = inflater.inflate(creatorHVH.getItemResLayout(), rootCard, false)
        rootCard.addView(viewState)
        val checkBox = rootCard.findViewById<CheckBox>(R.id.checkboxNikList)
        return ViewHolder(rootCard, checkBox, creatorHVH, itemTouchHelper)
    }

    /**
     * bind runs first so that setting isChecked, which fires the holder's checkbox listener,
     * writes back to this element rather than the holder's previous one; hidden checkboxes leave
     * the model flag untouched.
     */
    fun bindItem(holder: ViewHolder, position: Int) {
        val elem = items[position]
        holder.bind(elem)
        if (checkboxesVisible) {
            holder.itemCheckbox.isChecked = elem.isChecked
            holder.itemCheckbox.visibility = View.VISIBLE
        } else {
            holder.itemCheckbox.visibility = View.GONE
        }
        val notchVisibility = if (notchVisible) View.VISIBLE else View.GONE
        holder.notchView.visibility = notchVisibility
    }

    /**
     * Wires an external select-all checkbox: any change sets every item's flag and rebinds all
     * rows.
     */
    fun bindCheckBox(checkBox: CheckBox) {
        checkBox.setOnCheckedChangeListener { _, value ->
            setAllChecked(value)
        }
    }

    fun getCheckedItems(): List<Any?> = items
        .filter { it.isChecked }
        .map { it.data }

    fun getAllItems(): List<Any?> = items.map { it.data }

    fun getItemTouchHelper(): ItemTouchHelper = itemTouchHelper

    fun setCheckboxesVisible(isVisible: Boolean) {
        checkboxesVisible = isVisible
        notifyDataSetChanged()
    }

    /**
     * Does not notify the RecyclerView itself; rows reflect the new list on the next notify call.
     */
    fun setItems(elements: List<ListItem2>) {
        items.clear()
        items.addAll(elements)
    }

    fun setNotchVisible(isVisible: Boolean) {
        notchVisible = isVisible
        notifyDataSetChanged()
    }

    /**
     * Example: items with index 5, 7, 9 dragged into the order 9, 5, 7 give the pairs (9,1),
     * (5,2), (7,3).
     */
    fun getSortingInfo() = ObjectsSortingInfo(
        items
            .mapIndexed { i: Int, item: ListItem2 ->
                ObjectSortIndex(item.index, i + 1)
            }
    )

    private fun setAllChecked(value: Boolean) {
        items.forEach {
            it.isChecked = value
        }
        notifyDataSetChanged()
    }

    /**
     * index is the caller's identifier carried into getSortingInfo; isChecked is changed by row
     * checkboxes and by select-all.
     */
    class ListItem2(
        val index: Int,
        var isChecked: Boolean,
        val data: Any?
    )

    /**
     * Casts the delegate's handlerVH, binds it to this holder's item view, and forwards each bound
     * element's data to it.
     */
    class ViewHolder(
        itemView: View,
        val itemCheckbox: CheckBox,
        creatorHVH: ListItemAdapter,
        private val itemTouchHelper: ItemTouchHelper
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set by bind; the checkbox and click listeners read it, so they act on whatever element
         * this recycled holder currently shows.
         */
        private var boundElement: ListItem2? = null
        private val handlerVH: ListItemAdapter.ViewHolder
        val notchView: ImageView

        init {
            itemCheckbox.setOnCheckedChangeListener { _, value ->
                boundElement?.isChecked = value
            }
            handlerVH = creatorHVH.handlerVH as ListItemAdapter.ViewHolder
            handlerVH.bindViews(itemView)
            // If both listeners are present, the item-click one is set second and replaces the
            // plain click listener.
            if (creatorHVH.onClickListener != null) {
                itemView.setOnClickListener(creatorHVH.onClickListener)
            }
            if (creatorHVH.onItemClickListener != null) {
                val onItemClickListener = creatorHVH.onItemClickListener!!
                itemView.setOnClickListener { onItemClickListener.onItemClick(boundElement?.data) }
            }

            notchView = itemView.findViewById(R.id.img_moving_notch)
            // Touching the notch starts dragging the item
            notchView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    itemTouchHelper.startDrag(this)
                }
                // Returning true consumes every touch on the notch, so the row's click listener
                // does not fire from it.
                true
            }
        }

        fun bind(element: ListItem2) {
            boundElement = element
            handlerVH.setDataElement(element.data)
        }
    }

    private val items = mutableListOf<ListItem2>()
    private val inflater = LayoutInflater.from(context)
    private var checkboxesVisible = false
    private var notchVisible = false
    /**
     * Only up and down drags are allowed and no swipe directions are set; long-press drag is
     * disabled, so drags start only from the notch touch listener.
     */
    private val itemTouchHelper = ItemTouchHelper(
        object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                targetHolder: RecyclerView.ViewHolder
            ): Boolean {
                // For an item moved from position 2 to 3, removes item 2 and reinserts it at 3,
                // then reports the same move so the animation matches the backing list.
                val index = viewHolder.absoluteAdapterPosition
                val droppedIndex = targetHolder.absoluteAdapterPosition
                items.add(droppedIndex, items.removeAt(index))
                notifyItemMoved(index, droppedIndex)
                return true
            }

            override fun isLongPressDragEnabled(): Boolean = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                TODO("Not yet implemented")
            }
        }
    )
}
